/*
 * Fills the email and name fields from the launching intent and builds a Retrofit client from the
 * base_url string resource. On the delete tap it sends the extra's email to deleteAccount. A 2xx
 * reply clears the isLoggedIn flag in loginPrefs and starts LoginEmail in a fresh task. A non-2xx
 * status or a network failure only shows an error toast and leaves the user on this screen.
 */
package com.example.abhishekproject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.abhishekproject.api.ApiService
import com.example.abhishekproject.auth.LoginEmail
import com.example.abhishekproject.databinding.ActivityDeleteAccountBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Shows the account from the "email" and "username" extras and deletes it on request.
 */
class DeleteAccount : AppCompatActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowUtil.setWindowFlags(this)

        // A missing extra becomes an empty string. This value, not whatever is later typed into
        // edEmail, is what the delete request sends.
        val email = intent.getStringExtra("email").orEmpty()
        binding.edEmail.setText(email)
        binding.edName.setText(intent.getStringExtra("username"))

        binding.back.setOnClickListener { finish() }

        // Built once in onCreate, so every tap on delete reuses this client.
        val apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        binding.delete.setOnClickListener {
            apiService.deleteAccount(email).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        // Only isLoggedIn is reset; other keys in loginPrefs, such as the stored
                        // email, keep their values.
                        getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                            .putBoolean("isLoggedIn", false).apply()
                        val intent = Intent(this@DeleteAccount, LoginEmail::class.java)
                        // CLEAR_TASK works only together with NEW_TASK. The pair drops every
                        // activity in the task, so back cannot return to screens of the deleted
                        // account.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        // response.message() is the HTTP reason phrase and may be empty, leaving
                        // only the prefix.
                        showToast("Failed to delete account: ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    showToast("Failed to delete account: ${t.message}")
                }
            })
        }
    }

    /**
     * The title is fixed and message carries the cause, from either the HTTP status or the thrown
     * error.
     */
    private fun showToast(message: String) {
        MotionToast.createColorToast(this, "Error ☹️", message,
            MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular)
        )
    }
}
