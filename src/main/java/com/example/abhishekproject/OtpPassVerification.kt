/*
 * Screen that completes a password reset: the user enters an OTP and a new password, and the email
 * comes prefilled from the launching intent. onCreate builds a Retrofit ApiService from the
 * base_url string resource, binds the views and installs the listeners. setupValidation enables
 * the verify button only while both the OTP and the new password are non-empty after trimming. A
 * click sends the email, OTP and password through verifyOTP asynchronously. A successful reply
 * shows a success toast and closes the screen, while any other outcome shows an error toast.
 */
package com.example.abhishekproject

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.auth.LoginEmail

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class OtpPassVerification : AppCompatActivity() {

    /**
     * Assigned in onCreate before the click listener is set, so verifyOTP always finds it
     * initialized.
     */
    private lateinit var apiService: ApiService
    private lateinit var verifyButton: Button
    private lateinit var edEmail: EditText
    private lateinit var edOtp: EditText
    private lateinit var edNewpass: EditText
    private lateinit var sign: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_pass_verification)

        // Let the system choose the orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Define the base URL
        val baseUrl = getString(R.string.base_url)

        // Initialize Retrofit with the dynamic base URL
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        edNewpass = findViewById(R.id.edNewpass)
        edOtp = findViewById(R.id.edOtp)
        edEmail = findViewById(R.id.edEmail)
        sign = findViewById(R.id.sign)
        // The extra only seeds the field; the click handler later reads whatever the field holds,
        // so a user edit to the email is what gets sent.
        val email = intent.getStringExtra("email")
        edEmail.setText(email)
        verifyButton = findViewById(R.id.verifyButton)

        apiService = retrofit.create(ApiService::class.java)

        // Let the window extend beyond the screen bounds
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Set navigation bar color
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // Validate OTP and new password
        setupValidation()

        verifyButton.setOnClickListener {
            val otp = edOtp.text.toString().trim()
            val newpass = edNewpass.text.toString().trim()
            val email = edEmail.text.toString().trim()

            // The watcher runs only after text changes, so the button starts enabled and this
            // check is what stops a click made before any typing. For example, an OTP of "  "
            // trims to empty and shows the error toast.
            if (validateInput(otp) && validateInput(newpass)) {
                verifyOTP(otp,email,newpass)
            } else {
                showToast("Please fill in all fields correctly")
            }
        }
        sign.setOnClickListener {
            val intent = Intent(this, LoginEmail::class.java)
            startActivity(intent)
        }
    }

    /**
     * A single watcher serves both fields, and a change in either one rereads both, so the button
     * state always reflects the pair.
     */
    private fun setupValidation() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val otp = edOtp.text.toString().trim()
                val newpass = edNewpass.text.toString().trim()
                verifyButton.isEnabled = validateInput(otp) && validateInput(newpass)
            }
        }
        edNewpass.addTextChangedListener(watcher)
        edOtp.addTextChangedListener(watcher)
    }

    private fun verifyOTP(otp: String, email: String,newpass:String) {

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so toasts and finish() are called directly.
        apiService.verifyOTP(email,otp,newpass).enqueue(object : Callback<PassResetResponseOtp> {
            override fun onResponse(call: Call<PassResetResponseOtp>, response: Response<PassResetResponseOtp>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A null body and a body with success false both fall through to the error
                    // toast.
                    if (responseBody?.success == true) {
                        showToastSuccess("Password reset successfully")
                        // Closes this screen only after the server confirms the reset.
                        finish()
                    } else {
                        showToast("Failed to verify OTP. Please try again.")
                    }
                } else {
                    showToast("Failed to verify OTP. Please try again.")
                }
            }

            // Covers network errors and exceptions raised while building the request or converting
            // the response.
            override fun onFailure(call: Call<PassResetResponseOtp>, t: Throwable) {
                // Handle network failure
                showToast("Network error. Please check your internet connection.")
            }
        })
    }

    /**
     * This only rejects empty input, and callers pass trimmed text, so whitespace-only input also
     * fails.
     */
    private fun validateInput(input: String): Boolean {
        return input.isNotEmpty()
    }

    /**
     * Error-styled toast used for validation, HTTP and network failures alike.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(
            this,
            message,
            "Failed \u2639\ufe0f",
            MotionToastStyle.ERROR,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular)
        )
    }


    private fun showToastSuccess(message: String) {
        MotionToast.createColorToast(
            this,
            message,
            "Success \ud83d\ude0d",
            MotionToastStyle.SUCCESS,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular)
        )
    }
}
