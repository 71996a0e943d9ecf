/*
 * Asks PrefManager on every start whether this is the first launch. If it is not, the activity
 * forwards to LoginEmail and finishes before any layout is set. Otherwise it shows the welcome
 * layout, and the next button clears the flag and opens Login instead.
 */
package com.example.abhishekproject

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.example.abhishekproject.auth.Login
import com.example.abhishekproject.auth.LoginEmail

/**
 * The launcher. Its page shows on the first launch only; later launches go straight to LoginEmail.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefManager = PrefManager(this)
        if (!prefManager.isFirstTimeLaunch()) {
            startActivity(Intent(this, LoginEmail::class.java))
            finish()
            // Stops onCreate here, so the welcome layout is never inflated for an activity that is
            // already finishing.
            return
        }

        setContentView(R.layout.activity_welcome)
        WindowUtil.setWindowFlags(this)

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // The flag is cleared only on this tap; leaving the screen any other way shows it
            // again on the next launch.
            prefManager.setFirstTimeLaunch(false)
            startActivity(Intent(this, Login::class.java))
            finish()
        }
    }
}
