/*
 * Drives the login, sign-up, password reset and account deletion screens under Robolectric against
 * a MockWebServer built by TestSupport.backend, which serves canned bodies by endpoint name. Each
 * test assigns server, and @After shuts it down. sent() turns the recorded requests into
 * "path?decoded-form" strings so a whole exchange is checked with one equality. Outcomes are read
 * from three places: the latest toast, the "loginPrefs" store, and the intents the shadows queue.
 * waitFor polls until an asynchronous answer has shown its effect.
 */
package com.example.abhishekproject

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.example.abhishekproject.TestSupport.backend
import com.example.abhishekproject.TestSupport.signIn
import com.example.abhishekproject.TestSupport.waitFor
import com.example.abhishekproject.auth.LoginEmail
import com.example.abhishekproject.auth.SignUp
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: MockWebServer
    @After fun stop() = server.shutdown()

    /**
     * Both helpers build the same body shape, differing only in the success flag the screens
     * branch on.
     */
    private fun ok(msg: String) = """{"success":true,"message":"$msg"}"""
    private fun no(msg: String) = """{"success":false,"message":"$msg"}"""
    private fun sent() = TestSupport.requests(server).map { it.path!!.trimStart('/') + "?" + URLDecoder.decode(it.body.readUtf8(), "UTF-8") }
    /**
     * Returns "" when no toast has been shown, so contains() checks fail instead of throwing.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString() ?: ""
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
    /**
     * setup() takes the activity through create, start and resume, so click listeners are wired
     * before the test types or clicks.
     */
    private fun <T : android.app.Activity> open(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()
    private fun android.app.Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun android.app.Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Waits until an activity start is queued, since some screens start the next one only in a
     * network callback. peek leaves the intent queued; nextStartedActivity then removes it.
     */
    private fun android.app.Activity.next(): Intent { waitFor("next screen") { shadowOf(this).peekNextStartedActivity() != null }; return shadowOf(this).nextStartedActivity }

    private fun loginWith(email: String) = open(LoginEmail::class.java).apply { type(R.id.edEmail, email); type(R.id.edPass, "secret"); click(R.id.loginBtn) }

    @Test
    fun loginReachesMainAndStaysLoggedIn() {
        server = backend(mapOf("login.php" to ok("Welcome back")))
        val main = loginWith("ann@example.com").next()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(listOf("login.php?email=ann@example.com&password=secret"), sent())
        assertTrue(toast().contains("Welcome back"))
        assertTrue(prefs().getBoolean("isLoggedIn", false))
        assertEquals("ann@example.com", prefs().getString("email", null))
        // the next start skips the form
        val again = open(LoginEmail::class.java)
        assertEquals(MainActivity::class.java.name, again.next().component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun loginChecksFieldsAndShowsRefusal() {
        server = backend(mapOf("login.php" to no("Wrong password")))
        val a = loginWith("ann@example")
        // "ann@example" has no dot after the "@", so validation refuses it locally and disables
        // the button.
        assertFalse(a.findViewById<View>(R.id.loginBtn).isEnabled)
        assertEquals("Invalid email format", a.findViewById<EditText>(R.id.edEmail).error)
        assertTrue(toast().contains("Please fill in all fields correctly"))
        a.type(R.id.edEmail, "ann@example.com")
        a.click(R.id.loginBtn)
        waitFor("refusal") { toast().contains("Wrong password") }
        // Exactly one request means the invalid first attempt sent nothing.
        assertEquals(1, sent().size)
        assertFalse(prefs().getBoolean("isLoggedIn", false))
        // A refused login starts no screen and stores nothing.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun eyeTogglesPasswordVisibility() {
        server = backend(emptyMap())
        val a = open(LoginEmail::class.java)
        val pass = a.findViewById<EditText>(R.id.edPass)
        val eye = a.findViewById<ImageView>(R.id.eyeIcon)
        // The first click reveals the password and shows the open eye; the second restores
        // password input and the closed eye. The drawable is identified through its shadow's
        // resource id.
        eye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.inputType)
        assertEquals(R.drawable.ic_eye_open, shadowOf(eye.drawable).createdFromResId)
        eye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.inputType)
        assertEquals(R.drawable.ic_eye_closed, shadowOf(eye.drawable).createdFromResId)
    }

    /**
     * Reaches SignUp through the intent that the login screen's "sign" link queues, fills all four
     * fields and submits. Only the confirm field varies between tests.
     */
    private fun signUpFromLogin(confirm: String): SignUp {
        val login = open(LoginEmail::class.java)
        login.click(R.id.sign)
        return open(SignUp::class.java, shadowOf(login).nextStartedActivity).apply {
            type(R.id.edName, "Ann"); type(R.id.edEmail, "ann@example.com"); type(R.id.edPass, "secret"); type(R.id.edCPass, confirm)
            click(R.id.signup_btn)
        }
    }

    @Test
    fun signUpPostsFieldsAndReturnsToLogin() {
        server = backend(mapOf("register.php" to ok("Registration successful")))
        val s = signUpFromLogin("secret")
        // Finishing is the screen's only visible sign of a successful registration.
        waitFor("registered") { s.isFinishing }
        assertEquals(listOf("register.php?name=Ann&email=ann@example.com&password=secret"), sent())
        assertTrue(toast().contains("Registration successful"))
    }

    @Test
    fun signUpRejectsMismatchAndShowsRefusal() {
        server = backend(mapOf("register.php" to no("Email is already registered")))
        val s = signUpFromLogin("other")
        // The mismatch is caught before any request. The single request counted below comes from
        // the retry with matching passwords.
        assertEquals("Passwords do not match", s.findViewById<EditText>(R.id.edCPass).error)
        s.type(R.id.edCPass, "secret")
        s.click(R.id.signup_btn)
        waitFor("refusal") { toast().contains("Email is already registered") }
        assertEquals(1, sent().size)
        // A refusal keeps the form open. The "sign" link then closes it, returning to login.
        assertFalse(s.isFinishing)
        s.click(R.id.sign)
        assertTrue(s.isFinishing)
    }

    @Test
    fun forgotPasswordSendsOtpThenResetCloses() {
        server = backend(mapOf("send_otp.php" to ok("OTP sent"), "verify_otp.php" to ok("Password updated")))
        val login = open(LoginEmail::class.java)
        login.click(R.id.reset)
        val forgot = open(ForgotPass::class.java, shadowOf(login).nextStartedActivity)
        forgot.click(R.id.reset) // empty email: nothing is sent
        forgot.type(R.id.edEmail, "ann@example.com")
        forgot.click(R.id.reset)
        // next() waits until the send_otp answer has started the OTP screen, which carries the
        // email as an extra.
        val toOtp = forgot.next()
        assertEquals(OtpPassVerification::class.java.name, toOtp.component!!.className)
        assertEquals("ann@example.com", toOtp.getStringExtra("email"))
        val otp = open(OtpPassVerification::class.java, toOtp)
        assertEquals("ann@example.com", otp.findViewById<TextView>(R.id.edEmail).text.toString())
        otp.type(R.id.edOtp, "123456"); otp.type(R.id.edNewpass, "newpass")
        otp.click(R.id.verifyButton)
        waitFor("reset") { otp.isFinishing }
        // The two requests arrive in this order, and the empty-email click contributed none.
        assertEquals(listOf("send_otp.php?email=ann@example.com",
            "verify_otp.php?email=ann@example.com&otp=123456&new_password=newpass"), sent())
    }

    @Test
    fun refusedOtpRequestsKeepTheScreens() {
        server = backend(mapOf("send_otp.php" to no("No account with this email"), "verify_otp.php" to no("Invalid OTP")))
        // Opened without an intent, since this test only needs the refusal path.
        val forgot = open(ForgotPass::class.java)
        forgot.type(R.id.edEmail, "bob@example.com")
        forgot.click(R.id.reset)
        waitFor("refusal") { toast().contains("No account with this email") }
        forgot.click(R.id.sign)
        assertEquals(LoginEmail::class.java.name, shadowOf(forgot).nextStartedActivity.component!!.className)
        // Opened directly with the email extra, skipping the send step.
        val otp = open(OtpPassVerification::class.java, Intent().putExtra("email", "bob@example.com"))
        otp.type(R.id.edOtp, "000000"); otp.type(R.id.edNewpass, "newpass")
        otp.click(R.id.verifyButton)
        // The check is for this screen's own failure text, not the server message.
        waitFor("refusal") { toast().contains("Failed to verify OTP") }
        assertFalse(otp.isFinishing)
    }

    /**
     * Supplies the email and username extras that the delete screen displays.
     */
    private fun deleteScreen() = open(DeleteAccount::class.java,
        Intent(RuntimeEnvironment.getApplication(), DeleteAccount::class.java).putExtra("email", "ann@example.com").putExtra("username", "Ann"))

    @Test
    fun deletePostsEmailAndLogsOut() {
        server = backend(mapOf("delete_account.php" to ok("Account deleted")))
        signIn("ann@example.com")
        val d = deleteScreen()
        assertEquals("ann@example.com", d.findViewById<TextView>(R.id.ed_email).text.toString())
        assertEquals("Ann", d.findViewById<TextView>(R.id.ed_name).text.toString())
        d.click(R.id.delete)
        val next = d.next()
        assertEquals(LoginEmail::class.java.name, next.component!!.className)
        // The login screen is started as a new task after deletion.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(listOf("delete_account.php?email=ann@example.com"), sent())
        // The default here is true, so this passes only when isLoggedIn is explicitly stored as
        // false.
        assertFalse(prefs().getBoolean("isLoggedIn", true))
    }

    @Test
    fun failedDeleteKeepsLoginAndBackCloses() {
        server = backend(emptyMap()) // 404
        signIn("ann@example.com")
        val d = deleteScreen()
        d.click(R.id.delete)
        waitFor("error") { toast().contains("Failed to delete account") }
        // A failed delete leaves the stored login untouched and starts nothing.
        assertTrue(prefs().getBoolean("isLoggedIn", false))
        assertNull(shadowOf(d).nextStartedActivity)
        d.click(R.id.back)
        assertTrue(d.isFinishing)
    }
}
