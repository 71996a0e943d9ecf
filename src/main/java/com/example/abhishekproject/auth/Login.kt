/*
 * Inflates the login layout through view binding and applies the shared window flags. Its email
 * button opens LoginEmail on top of this screen, which stays in the back stack.
 */
package com.example.abhishekproject.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.abhishekproject.WindowUtil
import com.example.abhishekproject.databinding.ActivityLoginBinding

/**
 * Login landing: its email button leads to LoginEmail.
 */
class Login : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowUtil.setWindowFlags(this)

        binding.emailLogin.setOnClickListener {
            startActivity(Intent(this, LoginEmail::class.java))
        }
    }
}
