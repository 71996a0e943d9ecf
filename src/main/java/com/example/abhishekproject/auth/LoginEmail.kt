/*
 * Runs the email-and-password sign-in screen. On launch it reads a saved flag from the loginPrefs
 * SharedPreferences and, if it is set, jumps straight to MainActivity. Otherwise it builds the
 * layout and a Retrofit client for ApiService. Input is validated on every keystroke to enable the
 * button and again on click. loginUser then posts the credentials asynchronously and, on a
 * successful reply, stores the flag and email before moving on.
 */
package com.example.abhishekproject.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.example.abhishekproject.ForgotPass
import com.example.abhishekproject.MainActivity
import com.example.abhishekproject.R
import com.example.abhishekproject.api.ApiService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class LoginEmail : AppCompatActivity() {

    private lateinit var edEmail: EditText
    private lateinit var edPass: EditText
    private lateinit var loginBtn: Button
    private lateinit var sign: LinearLayout
    private lateinit var eyeIcon: ImageView
    private var isPasswordVisible = false

    private lateinit var apiService: ApiService
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        // Returning here skips setContentView and every view lookup, so the lateinit fields stay
        // unset; nothing on this path touches them.
        if (isLoggedIn()) {
            navigateToMain()
            return
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window?.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)



            setContentView(R.layout.activity_login_email)

            edEmail = findViewById(R.id.edEmail)
            edPass = findViewById(R.id.edPass)
            loginBtn = findViewById(R.id.loginBtn)
            sign = findViewById(R.id.sign)
            eyeIcon = findViewById(R.id.eyeIcon)

            // Retrofit rejects a base URL that does not end in a slash, since ApiService's
            // relative paths are appended to it.
            val baseUrl = getString(R.string.base_url)
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            apiService = retrofit.create(ApiService::class.java)

            // Both fields share one watcher, so editing either revalidates both and can show an
            // error on the field not being typed in.
            edEmail.addTextChangedListener(watcher)
            edPass.addTextChangedListener(watcher)

            eyeIcon.setOnClickListener {
                togglePasswordVisibility()
            }

            loginBtn.setOnClickListener {
                // Validation runs again because it also sets the field errors. The trimmed values
                // are what get sent, so surrounding spaces never reach the server.
                val email = edEmail.text.toString().trim()
                val password = edPass.text.toString().trim()
                if (validateInput(email, password)) {

                    loginUser(email, password)
                } else {
                    showToast("Please fill in all fields correctly")
                }
            }

            sign.setOnClickListener {
                startActivity(Intent(this, SignUp::class.java))
            }

            findViewById<TextView>(R.id.reset).setOnClickListener {
                val intent = Intent(this, ForgotPass::class.java)
                startActivity(intent)
            }
        }
    }

    private fun togglePasswordVisibility() {
        isPasswordVisible = !isPasswordVisible
        if (isPasswordVisible) {

            edPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            eyeIcon.setImageResource(R.drawable.ic_eye_open)
        } else {

            edPass.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            eyeIcon.setImageResource(R.drawable.ic_eye_closed)
        }
        // Setting inputType can reset the cursor, so it is put back after the last character.
        edPass.setSelection(edPass.text.length)
    }

    /**
     * Built with the activity object, before onCreate, so it exists when attached; it reads the
     * view fields only on text changes, after onCreate has assigned them.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val email = edEmail.text.toString().trim()
            val password = edPass.text.toString().trim()
            loginBtn.isEnabled = validateInput(email, password)
        }
    }

    /**
     * Checks both fields rather than stopping at the first failure, setting or clearing each
     * field's error as a side effect. Email must be non-empty, match Patterns.EMAIL_ADDRESS and be
     * at most 50 characters, in that order, so a well-formed 60-character address gets only the
     * length error. Password must be non-empty and at most 100 characters.
     */
    private fun validateInput(email: String, password: String): Boolean {
        var valid = true


        if (email.isEmpty()) {
            edEmail.error = "Email cannot be empty"
            valid = false
        } else if (!isValidEmail(email)) {
            edEmail.error = "Invalid email format"
            valid = false
        } else if (email.length > 50) {
            edEmail.error = "Email length should be less than or equal to 50 characters"
            valid = false
        } else {
            edEmail.error = null
        }


        if (password.isEmpty()) {
            edPass.error = "Password cannot be empty"
            valid = false
        } else if (password.length > 100) {
            edPass.error = "Password length should be less than or equal to 10 characters"
            valid = false
        } else {
            edPass.error = null
        }

        return valid
    }

    private fun isValidEmail(email: String): Boolean {
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    /**
     * apply() writes in the background, so the values are readable at once but the disk write is
     * not awaited.
     */
    private fun setLoggedIn(status: Boolean, email: String) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("isLoggedIn", status)
        editor.putString("email", email)
        editor.apply()
    }

    private fun loginUser(email: String, password: String) {
        val call = apiService.loginUser(email, password)
        call.enqueue(object : Callback<LoginResponse> {
            // Retrofit on Android delivers this callback on the main thread, so it can show toasts
            // and start an activity directly.
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // A non-2xx status goes to the else branch with the HTTP reason phrase; a 2xx with
                // a null body or success false counts as a rejected login.
                if (response.isSuccessful) {
                    val loginResponse = response.body()
                    if (loginResponse != null && loginResponse.success) {
                        showToastSuccess(loginResponse.message)
                        // Saving before navigating lets the next launch's isLoggedIn check skip
                        // this screen.
                        setLoggedIn(true, email)
                        navigateToMain()
                    } else {
                        showToast("Login failed: ${loginResponse?.message ?: "Invalid credentials"}")
                    }
                } else {
                    showToast("API Response Error: ${response.message()}")
                }
            }

            // Reached on network errors or a reply the converter cannot parse; a null t.message
            // prints as the text null.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                showToast("Login failed: ${t.message}")
            }
        })
    }

    private fun isLoggedIn(): Boolean {
        return sharedPreferences.getBoolean("isLoggedIn", false)
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finish drops this screen from the back stack, so Back from MainActivity does not return
        // to the form.
        finish()
    }

    private fun showToast(message: String) {
        MotionToast.createColorToast(this@LoginEmail, message, "Failed ☹️",
            MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION, ResourcesCompat.getFont(this@LoginEmail, R.font.helvetica_regular)
        )
    }

    private fun showToastSuccess(message: String) {
        MotionToast.createColorToast(this@LoginEmail, message, "Success \uD83D\uDE0D",
            MotionToastStyle.SUCCESS, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION, ResourcesCompat.getFont(this@LoginEmail, R.font.helvetica_regular)
        )
    }
}
