package com.example.abhishekproject

import android.widget.Button
import com.example.abhishekproject.auth.Login
import com.example.abhishekproject.auth.LoginEmail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchShowsWelcomeAndReachesLogin() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<Button>(R.id.btn_next).performClick()
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(Login::class.java.name, next.component!!.className)
    }
}
