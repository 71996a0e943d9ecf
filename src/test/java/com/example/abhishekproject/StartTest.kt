/*
 * Robolectric tests of the launch flow. On first launch WelcomeActivity leads to Login and then to
 * LoginEmail, and after that WelcomeActivity goes straight to LoginEmail. LoginEmail sends a
 * signed-in user on to MainActivity, whose bottom navigation and pager stay in step in both
 * directions. Each step reads the Intent the previous activity started and builds the next
 * activity from it.
 */
package com.example.abhishekproject

import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.example.abhishekproject.auth.Login
import com.example.abhishekproject.auth.LoginEmail
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchShowsWelcomeThenLoginLandingThenLoginEmail() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<Button>(R.id.btn_next).performClick()
        val toLogin = shadowOf(welcome).nextStartedActivity
        assertEquals(Login::class.java.name, toLogin.component!!.className)
        // Welcome finishes itself after starting Login, so Back does not return to it.
        assertTrue(welcome.isFinishing)

        val login = Robolectric.buildActivity(Login::class.java, toLogin).setup().get()
        login.findViewById<android.view.View>(R.id.emailLogin).performClick()
        assertEquals(LoginEmail::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterLaunchGoesStraightToLoginEmail() {
        // A first Welcome run with a tap on next marks the welcome as seen, and the second build
        // depends on that.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            .findViewById<Button>(R.id.btn_next).performClick()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // On this launch Welcome forwards on its own, with no tap.
        assertEquals(LoginEmail::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun loggedInUserReachesMainActivityWhoseTabsMoveThePager() {
        // The login prefs are written before LoginEmail is built, so it forwards as soon as it is
        // created.
        TestSupport.signIn("user@example.com")
        val loginEmail = Robolectric.buildActivity(LoginEmail::class.java).setup().get()
        val toMain = shadowOf(loginEmail).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.chipNav)
        // The tabs map to pages 1, 2, 3 and 0 in this order, ending back on the first page.
        listOf(R.id.referFragment, R.id.redeemFragment, R.id.profileFragment, R.id.homeFragment)
            .zip(listOf(1, 2, 3, 0)).forEach { (item, page) ->
                nav.selectedItemId = item
                TestSupport.waitFor("page $page") { pager.currentItem == page }
            }
        // Moving the pager to page 2 must select the redeem item in the navigation.
        pager.currentItem = 2
        TestSupport.waitFor("nav follows the pager") { nav.selectedItemId == R.id.redeemFragment }
    }
}
