/*
 * Trims the typed address and refuses an empty one with a field error; otherwise it posts the
 * address to sendOTP through a Retrofit client built in onCreate. Only a 2xx reply whose body
 * parsed and reports success moves on, passing the same trimmed address as the "email" extra.
 * Every other outcome shows an error toast and stays here. The sign link opens LoginEmail on top
 * of this screen without finishing it.
 */
package com.example.abhishekproject

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.auth.LoginEmail
import com.example.abhishekproject.databinding.ActivityForgotPassBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Asks the server to mail an OTP to the given address, then opens OtpPassVerification for it.
 */
class ForgotPass : AppCompatActivity() {
    private lateinit var binding: ActivityForgotPassBinding
    /**
     * Assigned in onCreate before the reset button is wired, so sendOtp always finds it set.
     */
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        binding.reset.setOnClickListener {
            // Trimming makes an address of only spaces count as empty: "  " becomes "", which sets
            // the field error and sends no request.
            val email = binding.edEmail.text.toString().trim()
            if (email.isEmpty()) {
                binding.edEmail.error = "Email cannot be empty"
            } else {
                sendOtp(email)
            }
        }

        binding.sign.setOnClickListener {
            startActivity(Intent(this, LoginEmail::class.java))
        }
    }

    private fun sendOtp(email: String) {
        apiService.sendOTP(email).enqueue(object : Callback<PassResetResponse> {
            override fun onResponse(call: Call<PassResetResponse>, response: Response<PassResetResponse>) {
                val body = response.body()
                // All three must hold. A 2xx reply with success false, or one with no parsed body,
                // falls to the error branch.
                if (response.isSuccessful && body != null && body.success) {
                    startActivity(Intent(this@ForgotPass, OtpPassVerification::class.java).putExtra("email", email))
                } else {
                    // The server's own message is used when a body exists; otherwise the HTTP
                    // reason phrase follows the prefix.
                    showToast(body?.message ?: "API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<PassResetResponse>, t: Throwable) {
                showToast("Network error: ${t.message}")
            }
        })
    }

    /**
     * Passes message as the toast title and the fixed failure text as its body.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(this, message, "Failed ☹️",
            MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular)
        )
    }
}
