/*
 * Lets a signed-in user redeem an offer by sending a withdrawal request to the backend. On
 * creation it reads the stored email from the loginPrefs preferences and fills the balance and
 * name views from a Retrofit call. It also shows the offer name and coin cost passed in the
 * launching intent. Pressing redeem checks the UPI and mobile fields and, if they pass, posts the
 * withdrawal. A success refreshes the balances by calling fetchUserData again, and every network
 * result is reported with an error or success toast.
 */
package com.example.abhishekproject.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.abhishekproject.R
import com.example.abhishekproject.WindowUtil
import com.example.abhishekproject.adsmanager.UnityAdsManager
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.databinding.ActivityWithdrawBinding
import com.example.abhishekproject.model.UserDataResponse
import com.example.abhishekproject.model.WithdrawResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class WithdrawActivity : AppCompatActivity() {
    private lateinit var upiNumberEditText: EditText

    private lateinit var binding: ActivityWithdrawBinding
    private lateinit var apiService: ApiService
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var balanceTextView: TextView
    private lateinit var redeemBalanceTextView: TextView
    private lateinit var earnBalanceTextView: TextView
    private lateinit var nameTextView: TextView
    private lateinit var emailTextView: TextView
    private lateinit var mobileNumberEditText: EditText
    private lateinit var offerNameEditText: EditText
    private lateinit var offerCoinsEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        balanceTextView = binding.balance
        redeemBalanceTextView = binding.redeemBalance
        earnBalanceTextView = binding.earnBalance
        nameTextView = binding.edName
        emailTextView = binding.edEmail
        mobileNumberEditText = binding.mobileNumber
        upiNumberEditText = binding.upiNumber
        offerNameEditText = binding.offerName
        offerCoinsEditText = binding.offerCoins

        WindowUtil.setWindowFlags(this)
        WindowUtil.resetOrientation(this)

        sharedPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE)

        // apiService must exist before fetchUserData or processWithdrawal runs, so this call comes
        // before both.
        initRetrofit()

        // The email is read from the key email in the private loginPrefs file. If it is missing or
        // empty, no user data is requested and the views keep their layout defaults.
        val email = sharedPreferences.getString("email", "")
        if (!email.isNullOrEmpty()) {
            emailTextView.text = email
            fetchUserData(email)
        }

// Set the offer details in the UI
        val selectedOfferName = intent.getStringExtra("offer_name")
        val selectedOfferCoins = intent.getIntExtra("offer_coins", 0) // Default to 0 if no value is found

// Set the offer details into respective fields
        offerNameEditText.setText(selectedOfferName)
        // For example, an offer_coins of 500 shows "500 Coins Needed", and a missing extra shows
        // "0 Coins Needed".
        offerCoinsEditText.setText("$selectedOfferCoins Coins Needed")

        binding.back.setOnClickListener {
            finish()
        }

        // The banner is loaded only after initialization reports back through this callback.
        UnityAdsManager.initializeUnityAds(this) {
            UnityAdsManager.loadBanner(this, binding.unityBanner)
        }

        binding.redeemButton.setOnClickListener{
            // The checks run in order, and the first failure shows its toast and returns. So each
            // tap shows at most one message, and no request is sent unless every check passes.
            val mobileNumber = mobileNumberEditText.text.toString()
            val upiNumber = upiNumberEditText.text.toString() // Fetch UPI number
            // The amount is the offer's coin cost, fixed when the screen opened; the user does not
            // type it.
            val amount = selectedOfferCoins  // Use the offer coins from the intent
            // Every request reports the payment method as Mobile, whatever UPI value is entered.
            val paymentMethod = "Mobile"

            // Check if UPI number is empty
            if (upiNumber.isEmpty()) {
                showToast("Please enter UPI number")
                return@setOnClickListener
            }

            // Check if Mobile number is empty
            if (mobileNumber.isEmpty()) {
                showToast("Please enter mobile number")
                return@setOnClickListener
            }

            // Check if the mobile number has exactly 10 digits
            if (mobileNumber.length != 10) {
                showToast("Mobile number must be exactly 10 digits")
                return@setOnClickListener
            }

            // Check if the mobile number contains only numbers
            val mobileNumberRegex = "^[0-9]{10}$".toRegex()
            // For example, "98765abcde" has 10 characters, so it passes the length check, but it
            // fails here because it is not all digits.
            if (!mobileNumberRegex.matches(mobileNumber)) {
                showToast("Mobile number must be exactly 10 digits and only numeric")
                return@setOnClickListener
            }

            // This is the email read in onCreate, and if none was stored, the request carries an
            // empty string.
            processWithdrawal(email.orEmpty(), amount, paymentMethod, mobileNumber, upiNumber)
        }

    }

    /**
     * The base URL comes from the base_url string resource, which Retrofit requires to end with a
     * slash. Gson turns the JSON responses into the model classes.
     */
    private fun initRetrofit() {
        val retrofit = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * On Android, Retrofit delivers these callbacks on the main thread, so the views are updated
     * directly.
     */
    private fun fetchUserData(email: String) {
        apiService.getUserData(email).enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(call: Call<UserDataResponse>, response: Response<UserDataResponse>) {
                if (response.isSuccessful) {
                    val userDataResponse = response.body()
                    // A successful HTTP status with a null body or success set to false still
                    // counts as a failure. In that case the toast shows the body's message, or
                    // "Unknown error".
                    if (userDataResponse != null && userDataResponse.success) {
                        balanceTextView.text = userDataResponse.balance.toString()
                        redeemBalanceTextView.text = userDataResponse.redeemBalance.toString()
                        earnBalanceTextView.text = userDataResponse.earnBalance.toString()

                        val username = userDataResponse.username
                        // The name view keeps its earlier text when username is null or empty.
                        if (!username.isNullOrEmpty()) {
                            nameTextView.text = userDataResponse.username
                        }
                    } else {
                        showToast("Failed to fetch user data: ${userDataResponse?.message ?: "Unknown error"}")
                    }
                } else {
                    // For a non-2xx status, response.message() gives the HTTP reason phrase.
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                showToast("Failed to fetch user data: ${t.message}")
            }
        })
    }

    private fun processWithdrawal(email: String, amount: Int, paymentMethod: String, mobileNumber: String, upiNumber: String) {
        // The amount is sent as its decimal string, so 500 becomes "500".
        apiService.withdraw(email, amount.toString(), paymentMethod, mobileNumber, upiNumber).enqueue(object : Callback<WithdrawResponse> {
            override fun onResponse(call: Call<WithdrawResponse>, response: Response<WithdrawResponse>) {
                if (response.isSuccessful) {
                    val withdrawResponse = response.body()
                    if (withdrawResponse != null && withdrawResponse.success) {
                        showToastSuccess("Withdrawal successful")
                        // The balances are queried again so the views show the server's figures
                        // after the withdrawal.
                        fetchUserData(email) // Refresh user data after withdrawal
                    } else {
                        showToast("Withdrawal failed: ${withdrawResponse?.message ?: "Unknown error"}")
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<WithdrawResponse>, t: Throwable) {
                showToast("Failed to process withdrawal: ${t.message}")
            }
        })
    }

    /**
     * Every error path uses this helper, which shows a long, bottom-placed toast in error style
     * with the bundled Helvetica font.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(this, "Error ☹️", message, MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION, ResourcesCompat.getFont(this, R.font.helvetica_regular))
    }

    /**
     * This is the same toast layout as showToast, but with success styling.
     */
    private fun showToastSuccess(message: String) {
        MotionToast.createColorToast(this, "Success 😍", message, MotionToastStyle.SUCCESS, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION, ResourcesCompat.getFont(this, R.font.helvetica_regular))
    }

}
