/*
 * Runs a daily scratch card against the backend: onCreate fires two independent requests, one
 * filling settings with the coin bounds and one filling remainingScratches with the user's count,
 * and a tap on the image calls scratch(). scratch() reads both fields, draws the coins locally,
 * then chains decrementScratchLog and, only when that reports success, credit() through
 * updateUserBalance. Taps that come before either answer are refused, because settings is still
 * null and the count still 0. scratchLogCallback is shared by the initial log load and the
 * decrement answer, so the server's count always replaces the local one. Every request sends the
 * saved email.
 */
package com.example.abhishekproject.ui

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.abhishekproject.R
import com.example.abhishekproject.WindowUtil
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.model.ScratchLogResponse
import com.example.abhishekproject.model.ScratchSettingsResponse
import com.example.abhishekproject.model.UpdateBalanceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Daily scratch card: each tap while scratches are left wins a random number of coins within the
 * server's bounds, uses up one scratch on the server and, once it agrees, credits the coins.
 */
class ScratchActivity : AppCompatActivity() {
    /**
     * Built once in onCreate. Every request on this screen goes through it, against the base_url
     * string resource.
     */
    private lateinit var apiService: ApiService
    private lateinit var coinsTextView: TextView
    private lateinit var remainingTextView: TextView
    /**
     * Read once from the "loginPrefs" store written at login. orEmpty() keeps a missing entry from
     * making this null.
     */
    private lateinit var email: String
    /**
     * Stays null until getScratchSettings answers with a body. A response without a body leaves it
     * null, and scratch() then keeps refusing.
     */
    private var settings: ScratchSettingsResponse? = null
    /**
     * Starts at 0, so a tap before the log answer reports "No scratches left today". Only
     * scratch() lowers it, and each server log answer replaces it.
     */
    private var remainingScratches = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratch)
        WindowUtil.setWindowFlags(this)

        coinsTextView = findViewById(R.id.reward_coins)
        remainingTextView = findViewById(R.id.message)
        email = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("email", "").orEmpty()

        apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.image).setOnClickListener { scratch() }

        // The two requests are not ordered against each other. A non-2xx reply has no body, so it
        // sets settings to null without showing a toast.
        apiService.getScratchSettings().enqueue(object : Callback<ScratchSettingsResponse> {
            override fun onResponse(call: Call<ScratchSettingsResponse>, response: Response<ScratchSettingsResponse>) {
                settings = response.body()
            }

            override fun onFailure(call: Call<ScratchSettingsResponse>, t: Throwable) {
                showToast("Failed to load scratch settings: ${t.message}")
            }
        })
        // scratchLogCallback is a property initializer, so it exists before onCreate runs even
        // though it is declared below.
        apiService.getScratchLog(email).enqueue(scratchLogCallback)
    }

    /** Shows the remainingScratches of a scratch log answer. */
    private val scratchLogCallback = object : Callback<ScratchLogResponse> {
        // Applies whatever count the server sends, so a stale local decrement is overwritten. A
        // missing body leaves the count unchanged and shows the HTTP status message.
        override fun onResponse(call: Call<ScratchLogResponse>, response: Response<ScratchLogResponse>) {
            val log = response.body()
            if (log != null) {
                remainingScratches = log.remainingScratches
                remainingTextView.text = "Scratches left today: $remainingScratches"
            } else {
                showToast("API Response Error: ${response.message()}")
            }
        }

        override fun onFailure(call: Call<ScratchLogResponse>, t: Throwable) {
            showToast("Failed to load scratches: ${t.message}")
        }
    }

    /**
     * Runs on each tap of the image and needs both earlier requests to have answered.
     */
    private fun scratch() {
        val bounds = settings
        // When both checks fail, the settings message wins because bounds is tested first inside
        // the toast.
        if (remainingScratches <= 0 || bounds == null) {
            showToast(if (bounds == null) "Scratch settings not loaded yet" else "No scratches left today")
            return
        }
        // Used up at once, so a second tap before the server's answer cannot scratch again.
        remainingScratches--
        val coins = (bounds.minCoins..bounds.maxCoins).random()
        // The range is inclusive, so with minCoins 5 and maxCoins 10 the tap can show any of 5 to
        // 10. random() needs minCoins ≤ maxCoins.
        coinsTextView.text = "$coins Coins"
        // The server's count decides: coins are credited only once it has used up the scratch.
        apiService.decrementScratchLog(email).enqueue(object : Callback<ScratchLogResponse> {
            override fun onResponse(call: Call<ScratchLogResponse>, response: Response<ScratchLogResponse>) {
                // Reused so the displayed and stored count follow the server's answer, the same as
                // on first load.
                scratchLogCallback.onResponse(call, response)
                // A missing body was already reported by the delegate above, so nothing is
                // credited.
                val log = response.body() ?: return
                // coins is the value captured when the tap happened, so the credited amount
                // matches what the screen showed.
                if (log.success) credit(coins) else showToast(log.message ?: response.message())
            }

            // On failure the local decrement is kept until the next log answer replaces it.
            override fun onFailure(call: Call<ScratchLogResponse>, t: Throwable) = scratchLogCallback.onFailure(call, t)
        })
    }

    /**
     * Adds coins to the user's balance. The win toast appears only when the body's success is
     * true; an error status or a false flag shows the server's message, or else the HTTP status
     * message.
     */
    private fun credit(coins: Int) {
        apiService.updateUserBalance(email, coins).enqueue(object : Callback<UpdateBalanceResponse> {
            override fun onResponse(call: Call<UpdateBalanceResponse>, response: Response<UpdateBalanceResponse>) {
                if (response.body()?.success == true) {
                    MotionToast.createColorToast(this@ScratchActivity, "Success 😍", "You won $coins coins",
                        MotionToastStyle.SUCCESS, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(this@ScratchActivity, R.font.helvetica_regular))
                } else {
                    showToast("Failed to update balance: ${response.body()?.message ?: response.message()}")
                }
            }

            override fun onFailure(call: Call<UpdateBalanceResponse>, t: Throwable) {
                showToast("Failed to update balance: ${t.message}")
            }
        })
    }

    /**
     * Every failure path on this screen ends here, all with the same error style, duration and
     * font.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(this, "Error ☹️", message,
            MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular))
    }
}
