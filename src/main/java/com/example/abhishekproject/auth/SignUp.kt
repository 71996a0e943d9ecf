/*
 * Looks up four fields by id in onCreate, trims their text and runs validateInput, which marks
 * each bad field and returns whether all passed. Valid input goes to registerUser, which posts
 * name, email and password through a Retrofit client built in onCreate. Success shows the server's
 * message and finishes. Any failure shows an error toast and keeps what was typed.
 */
package com.example.abhishekproject.auth

import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.abhishekproject.R
import com.example.abhishekproject.api.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Registration screen. Checks the fields as LoginEmail does, then registers and goes back to it.
 */
class SignUp : AppCompatActivity() {

    private lateinit var edName: EditText
    private lateinit var edEmail: EditText
    private lateinit var edPass: EditText
    private lateinit var edCPass: EditText
    /**
     * Assigned in onCreate before the sign-up button is wired, so registerUser always finds it
     * initialized.
     */
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        edName = findViewById(R.id.edName)
        edEmail = findViewById(R.id.edEmail)
        edPass = findViewById(R.id.edPass)
        edCPass = findViewById(R.id.edCPass)

        apiService = Retrofit.Builder()
            .baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

        findViewById<Button>(R.id.signup_btn).setOnClickListener {
            val name = edName.text.toString().trim()
            val email = edEmail.text.toString().trim()
            // The password is trimmed before sending, so surrounding spaces never reach the
            // server. The confirm field is trimmed the same way before the two are compared.
            val password = edPass.text.toString().trim()
            if (validateInput(name, email, password, edCPass.text.toString().trim())) {
                registerUser(name, email, password)
            } else {
                // Appears alongside the per-field errors that validateInput has already set.
                showToast("Please fill in all fields correctly")
            }
        }

        // SignUp is opened from LoginEmail, so closing it goes back there.
        findViewById<LinearLayout>(R.id.sign).setOnClickListener {
            finish()
        }
    }

    private fun validateInput(name: String, email: String, password: String, confirm: String): Boolean {
        var valid = true
        if (name.isEmpty()) {
            edName.error = "Name cannot be empty"
            valid = false
        }
        if (email.isEmpty()) {
            edEmail.error = "Email cannot be empty"
            valid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edEmail.error = "Invalid email format"
            valid = false
        }
        if (password.isEmpty()) {
            edPass.error = "Password cannot be empty"
            valid = false
        } else if (password != confirm) {
            edCPass.error = "Passwords do not match"
            valid = false
        }
        return valid
    }

    private fun registerUser(name: String, email: String, password: String) {
        apiService.registerUser(name, email, password).enqueue(object : Callback<RegistrationResponse> {
            override fun onResponse(call: Call<RegistrationResponse>, response: Response<RegistrationResponse>) {
                val body = response.body()
                // A 2xx reply with no parsed body, or with success false, is treated as a failure.
                if (response.isSuccessful && body != null && body.success) {
                    showToastSuccess(body.message)
                    // Returns to the screen that opened SignUp right after the success toast is
                    // requested.
                    finish()
                } else {
                    showToast(body?.message ?: "API Response Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
                showToast("Registration failed: ${t.message}")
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

    /**
     * Same layout as showToast but in success style, with message as the title.
     */
    private fun showToastSuccess(message: String) {
        MotionToast.createColorToast(this, message, "Success \uD83D\uDE0D",
            MotionToastStyle.SUCCESS, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.helvetica_regular)
        )
    }
}
