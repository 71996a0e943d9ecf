/*
 * Lists redeemable offers and shows the user's balance, plus a progress bar toward the cheapest
 * offer. onViewCreated creates an empty OfferAdapter and builds the ApiService, then starts
 * getUserData and getOffers in parallel. Each callback pushes its own result into the adapter
 * together with the other value already held, either the userBalance field or adapter.offers, and
 * then recomputes the progress bar. Whichever answer arrives last therefore leaves both values
 * applied. Every callback returns early once onDestroyView has set _binding to null.
 */
package com.example.abhishekproject.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.abhishekproject.R
import com.example.abhishekproject.adopter.OfferAdapter
import com.example.abhishekproject.adsmanager.UnityAdsManager
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.databinding.FragmentRedeemBinding
import com.example.abhishekproject.model.Offer
import com.example.abhishekproject.model.UserDataResponse
import com.example.abhishekproject.ui.TransActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class RedeemFragment : Fragment() {

    private var _binding: FragmentRedeemBinding? = null
    private val binding get() = _binding!!
    private lateinit var apiService: ApiService
    private lateinit var adapter: OfferAdapter
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays 0.0 until getUserData succeeds, so offers shown before then are compared against a
     * zero balance.
     */
    private var userBalance: Double = 0.0  // Store balance here

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRedeemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize RecyclerView and Adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no offers and the current userBalance, which is 0.0 at this point; both
        // fetches later replace these through updateOffers.
        adapter = OfferAdapter(emptyList(), requireContext(), userBalance) // Pass balance here
        binding.recyclerView.adapter = adapter

        // Initialize SharedPreferences for logged-in email
        sharedPreferences = requireActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        // Defaults to "" rather than null, so the null check below still sends a request when no
        // email is stored.
        val email = sharedPreferences.getString("email", "")

        binding.history.setOnClickListener {
            val i =Intent(requireContext(),TransActivity::class.java)

            startActivity(i)
        }

        UnityAdsManager.initializeUnityAds(requireContext()){ UnityAdsManager.loadBanner(requireContext(),binding.unityBanner) }

        // Set up Retrofit and API service
        setupRetrofit()

        // Fetch user's balance and then offers
        if (email != null) {
            fetchUserData(email)
        }

        // Runs alongside fetchUserData, and either may finish first. Both callbacks hand the adapter
        // and the progress bar what they know, so the later one sees both values.
        fetchOffers()
    }

    /**
     * Must run before either fetch, since apiService is lateinit.
     */
    private fun setupRetrofit() {
        val baseUrl = getString(R.string.base_url)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    private fun fetchOffers() {
        // The spinner is hidden again on every path: success, non-success and failure.
        binding.loading.visibility = View.VISIBLE
        val call = apiService.getOffers()
        call.enqueue(object : Callback<List<Offer>> {
            override fun onResponse(call: Call<List<Offer>>, response: Response<List<Offer>>) {
                // An answer that comes after the view was destroyed is dropped, as in every callback here.
                if (_binding == null) return
                if (response.isSuccessful) {
                    // A successful response with a null body skips the list update, and the
                    // spinner is still hidden below.
                    response.body()?.let { offerList ->
                        adapter.updateOffers(offerList, userBalance) // Pass userBalance here too
                        binding.loading.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        updateProgressBarWithOffers(offerList) // Update the progress bar based on fetched offers
                    }
                } else {
                    showToast("Failed to load data")
                }
                binding.loading.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<Offer>>, t: Throwable) {
                if (_binding == null) return
                showToast("Error: ${t.message}")
                binding.loading.visibility = View.GONE
            }
        })
    }

    private fun fetchUserData(email: String) {
        val call = apiService.getUserData(email)
        call.enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(call: Call<UserDataResponse>, response: Response<UserDataResponse>) {
                if (_binding == null) return
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful response with a null body shows neither data nor a toast.
                    if (data != null) {
                        if (data.success) {
                            userBalance = data.balance // Store the user balance
                            // Passes the offers already held together with the new balance;
                            // adapter.offers is still empty if getOffers has not answered yet.
                            adapter.updateOffers(adapter.offers, userBalance)
                            binding.balance.text = userBalance.toString()
                            binding.balance.visibility = View.VISIBLE

                            // Update the progress bar after fetching user data
                            updateProgressBarWithOffers(adapter.offers)
                        } else {
                            showToast("Failed to fetch user data: ${data.message}")
                        }
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                if (_binding == null) return
                showToast("Failed to fetch user data: ${t.message}")
            }
        })
    }

    // Function to update progress bar based on minimum offer coins
    private fun updateProgressBarWithOffers(offers: List<Offer>) {
        // An empty list leaves the bar and the status text unchanged. Example: offers costing 500
        // and 1000 coins with a balance of 320.7 give max 500 and progress 320 (toInt truncates),
        // so the status is "Not Eligible". A balance of 500.0 gives progress 500 ≥ 500, so the
        // status is "Eligible".
        if (offers.isNotEmpty()) {
            // Find the minimum offer_coins value
            val minOfferCoins = offers.minOfOrNull { it.offer_coins } ?: 0

            // Set the progress bar's max value to the minimum offer coins
            binding.progressBar.max = minOfferCoins

            // Set the progress based on userBalance
            val progress = userBalance.toInt()
            binding.progressBar.progress = progress

            // Check if the user is eligible for redeem
            if (progress >= minOfferCoins) {
                binding.status.text = "Eligible For Redeem"
            } else {
                binding.status.text = "Not Eligible For Redeem"
            }
        }
    }


    /**
     * Needs an attached Activity through requireActivity(); every caller here checks _binding
     * first.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(
            requireActivity(),
            message,
            "Error ☹\uFE0F",
            MotionToastStyle.ERROR,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireContext(), R.font.helvetica_regular)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, the network callbacks above drop late answers instead of touching the
        // view.
        _binding = null
    }
}
