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
import com.example.abhishekproject.adopter.SuccessTransactionAdapter
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.model.Transaction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * WITHDRAW tab: all of the signed-in user's withdrawals, the successful ones marked.
 */
class WithdrawFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_withdraw, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewsuccess)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val email = requireActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
            .getString("email", "").orEmpty()
        val apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        apiService.getSuccessTransactions(email).enqueue(object : Callback<List<Transaction>> {
            override fun onResponse(call: Call<List<Transaction>>, response: Response<List<Transaction>>) {
                response.body()?.let { recyclerView.adapter = SuccessTransactionAdapter(it) }
            }

            override fun onFailure(call: Call<List<Transaction>>, t: Throwable) {
            }
        })
        return view
    }
}
