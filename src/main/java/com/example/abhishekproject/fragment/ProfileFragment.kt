/*
 * Shows the logged-in user's name and three balances, and refreshes them from the server every
 * five seconds while the view exists. The profile buttons lead to logout, sharing, web pages,
 * mail, the store listing, account deletion and transactions. onCreateView reads the email from
 * the "loginPrefs" preferences and builds the Retrofit ApiService. Only when that email is
 * non-empty does it start a main-thread Handler loop, where each tick enqueues a getUserData call
 * whose callback writes into cached TextViews. onDestroyView clears the binding and removes every
 * pending Handler post, which ends the loop together with the view.
 */
package com.example.abhishekproject.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.example.abhishekproject.DeleteAccount
import com.example.abhishekproject.R
import com.example.abhishekproject.adsmanager.UnityAdsManager
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.auth.LoginEmail
import com.example.abhishekproject.databinding.FragmentProfileBinding
import com.example.abhishekproject.model.UserDataResponse
import com.example.abhishekproject.ui.TransActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView inflates it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var apiService: ApiService
    /**
     * These TextViews are cached from the binding in onCreateView, and fetchUserData's callback
     * writes to them directly instead of going through binding.
     */
    private lateinit var balanceTextView: TextView
    private lateinit var redeemBalanceTextView: TextView
    private lateinit var earnBalanceTextView: TextView
    private lateinit var nameTextView: TextView
    private lateinit var sharedPreferences: SharedPreferences
    private var loadingDialog: AlertDialog? = null

    /**
     * Bound to the main Looper, so each tick, including its enqueue call, runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between one tick and the next; it is counted from when a tick runs,
     * not from when its response arrives.
     */
    private val updateInterval: Long = 5000L // 5 seconds

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        val view = binding.root

        // SharedPreferences
        sharedPreferences = requireActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)

        // Get Email from SharedPreferences
        val email = sharedPreferences.getString("email", "")
        balanceTextView = binding.balance
        redeemBalanceTextView = binding.redeemBalance
        earnBalanceTextView = binding.earnBalance
        nameTextView = binding.name


        // Initialize Retrofit
        val baseUrl = getString(R.string.base_url)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // apiService is lateinit, so it must be assigned before startBalanceUpdate posts the first
        // tick that calls fetchUserData.
        apiService = retrofit.create(ApiService::class.java)

        // Start periodic balance update
        if (!email.isNullOrEmpty()) {
            // Each new view starts one fresh loop, because onDestroyView removed the previous
            // loop's pending posts.
            startBalanceUpdate(email)
        }

        // The banner is loaded only from the callback passed to initializeUnityAds, after
        // initialization.
        UnityAdsManager.initializeUnityAds(requireContext()){UnityAdsManager.loadBanner(requireContext(),binding.unityBanner)}

        // Logout Button Listener
        binding.logout.setOnClickListener {
            logoutUser()
            Toast.makeText(activity,"Logout Successfully..!!",Toast.LENGTH_SHORT).show()

        }

        // Share Button Listener
        binding.share.setOnClickListener {
            val shareText = getString(R.string.share_text)
            val websiteLink = getString(R.string.website_link)
            val message = "$shareText\n$websiteLink"
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            startActivity(Intent.createChooser(shareIntent, "Share with"))
        }

        // Terms and Conditions Button Listener
        binding.tAndC.setOnClickListener {
            // The path is appended to base_url with a leading slash, so a base_url that already
            // ends in "/" gives a double slash.
            openUrl("$baseUrl/page/terms.html")
        }

        // Privacy Policy Button Listener
        binding.pPolicy.setOnClickListener {
            openUrl("$baseUrl/page/privacy.html")
        }

        // Contact Button Listener
        binding.cont.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps and pre-fills
                // the contact address.
                data = Uri.parse("mailto:" + getString(R.string.contect_email))
            }
            startActivity(emailIntent)
        }

        // Rate Button Listener
        binding.rate.setOnClickListener {
            // Builds the store listing URL from this app's own package name and opens it through
            // openUrl.
            openUrl("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
        }

        //Delete Account Listener
        binding.account.setOnClickListener {
            val intent = Intent(context,DeleteAccount::class.java)
            // The email is read again at click time, and the username is whatever text
            // nameTextView currently shows, which is the layout's initial text until a fetch
            // succeeds.
            val email = sharedPreferences.getString("email","")
            val userName = nameTextView.text.toString()
            intent.putExtra("email",email)
            intent.putExtra("username",userName)
            startActivity(intent)
        }

        binding.trans.setOnClickListener {
            startActivity(Intent(context,TransActivity::class.java))
        }

        return view
    }

    private fun startBalanceUpdate(email: String) {
        // The first run is posted at once, and each run re-posts itself; the next tick is
        // scheduled without waiting for the previous response, so requests can overlap when the
        // server takes longer than five seconds.
        handler.post(object : Runnable {
            override fun run() {
                fetchUserData(email)
                handler.postDelayed(this, updateInterval) // Repeat every 5 seconds
            }
        })
    }

    /**
     * On a successful HTTP response with success == true, writes the three balances and, only if
     * it is non-empty, the username, so a missing name leaves the previous one in place. Any other
     * outcome produces an error toast.
     */
    private fun fetchUserData(email: String) {
        val call = apiService.getUserData(email)
        call.enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(
                call: Call<UserDataResponse>,
                response: Response<UserDataResponse>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // A null body makes this comparison false, so it falls through to the toast
                    // with "Unknown error".
                    if (data?.success == true) {
                        balanceTextView.text = data.balance.toString()
                        redeemBalanceTextView.text = data.redeemBalance.toString()
                        earnBalanceTextView.text = data.earnBalance.toString()
                        val username = data.username
                        if (!username.isNullOrEmpty()) {
                            nameTextView.text = username // Update Name TextView
                        }
                    } else {
                        showToast("Failed to fetch user data: ${data?.message ?: "Unknown error"}")
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                showToast("Failed to fetch user data: ${t.message}")
            }
        })
    }

    private fun showToast(message: String) {
        // MotionToast needs an Activity. An answer that comes after the fragment has left it is not
        // shown.
        if (!isAdded) return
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

    /**
     * Only the isLoggedIn flag is reset; the stored email stays in the preferences. apply() writes
     * asynchronously.
     */
    private fun logoutUser() {
        // Clear Login Session
        val editor = sharedPreferences.edit()
        editor.putBoolean("isLoggedIn", false)
        editor.apply()

        // Redirect to LoginEmail Activity
        val intent = Intent(requireContext(), LoginEmail::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so pressing Back from the login screen
        // cannot return to this fragment.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW lets the system choose an app to handle the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stop Balance Update
        handler.removeCallbacksAndMessages(null)
    }
}
