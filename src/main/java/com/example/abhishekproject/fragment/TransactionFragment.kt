/*
 * Inflates the transaction layout and passes its recyclerView to showTransactions, together with
 * getTransactions and TransactionAdapter's constructor. showTransactions is a Fragment extension
 * that does the shared loading for this tab and for WithdrawFragment. It sets a vertical list
 * layout, reads the stored email and builds a Retrofit client. It then enqueues the chosen call
 * and sets an adapter only once a body arrives.
 */
package com.example.abhishekproject.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.abhishekproject.R
import com.example.abhishekproject.adopter.TransactionAdapter
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.model.Transaction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * REQUEST tab: the signed-in user's pending withdrawal requests.
 */
class TransactionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transaction, container, false)
        // Function references let both tabs share one loader while each picks its own endpoint and
        // row adapter.
        showTransactions(view.findViewById(R.id.recyclerView), ApiService::getTransactions, ::TransactionAdapter)
        return view
    }
}

/**
 * Loads the signed-in user's transactions (email from loginPrefs) with call and lists them in
 * recyclerView through the adapter that makeAdapter builds. Shared by both transaction tabs.
 */
fun Fragment.showTransactions(
    recyclerView: RecyclerView,
    call: (ApiService, String) -> Call<List<Transaction>>,
    makeAdapter: (List<Transaction>) -> RecyclerView.Adapter<*>
) {
    // Must run while the fragment is attached, since requireContext and requireActivity throw
    // otherwise.
    recyclerView.layoutManager = LinearLayoutManager(requireContext())

    // A missing email key yields an empty string, which is still passed to call.
    val email = requireActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        .getString("email", "").orEmpty()
    val apiService = Retrofit.Builder()
        .baseUrl(getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    // On Android, Retrofit runs these callbacks on the main thread, so setting the adapter in
    // onResponse touches the view from the UI thread.
    call(apiService, email).enqueue(object : Callback<List<Transaction>> {
        override fun onResponse(call: Call<List<Transaction>>, response: Response<List<Transaction>>) {
            // A null body, as on a non-2xx status, leaves the list without an adapter. An empty
            // list sets an adapter with no rows.
            response.body()?.let { recyclerView.adapter = makeAdapter(it) }
        }

        override fun onFailure(call: Call<List<Transaction>>, t: Throwable) {
        }
    })
}
