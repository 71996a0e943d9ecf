/*
 * Robolectric tests for the Profile tab of MainActivity, run against a MockWebServer that answers
 * getUserData.php from the mutable answers map, so a test can change or clear an answer between
 * polls. setUp starts the server and stores a signed-in email before any activity is built. open
 * then builds MainActivity, picks the Profile tab, waits for the fragment's view and for the name
 * to appear, and every helper that reads text or clicks needs that view in tab. click returns the
 * next Intent the activity started, which the navigation tests inspect instead of launching the
 * target screens.
 */
package com.example.abhishekproject

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.abhishekproject.TestSupport.backend
import com.example.abhishekproject.TestSupport.requests
import com.example.abhishekproject.TestSupport.signIn
import com.example.abhishekproject.TestSupport.waitFor
import com.example.abhishekproject.auth.LoginEmail
import com.example.abhishekproject.fragment.ProfileFragment
import com.example.abhishekproject.fragment.ReferFragment
import com.example.abhishekproject.ui.TransActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Opens MainActivity and picks a tab through its bottom navigation. */
fun openTab(item: Int): MainActivity {
    // setup() takes the activity through create, start and resume, so the bottom navigation exists
    // before an item is selected.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Setting selectedItemId acts as a tap on the tab, but the fragment may not be built yet when
    // this returns, which is why callers go on to tabView.
    main.findViewById<BottomNavigationView>(R.id.chipNav).selectedItemId = item
    return main
}

/** The view of the tab's fragment, once the pager has made it. */
inline fun <reified F : Fragment> MainActivity.tabView(): View {
    // The pager creates tab fragments and their views later, so this idles the main looper until a
    // fragment of type F has a view; reified F lets the is-check run on the generic type.
    waitFor("tab ${F::class.simpleName}") { supportFragmentManager.fragments.any { it is F && it.view != null } }
    // first takes the earliest F in the manager; requireView does not throw here because the wait
    // above already saw a view.
    return supportFragmentManager.fragments.first { it is F }.requireView()
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The balances are JSON doubles, which the tab shows as "120.0" and so on, and "Asha" is the
     * name that open waits for.
     */
    private val user = """{"success":true,"message":"ok","balance":120.0,"redeemBalance":30.0,"earnBalance":150.0,"username":"Asha"}"""
    /**
     * The dispatcher reads this same map object, so replacing or clearing an entry changes what
     * the next request gets, and a missing path is answered with a 404.
     */
    private val answers = mutableMapOf("getUserData.php" to user)
    private lateinit var server: MockWebServer
    private lateinit var main: MainActivity
    private lateinit var tab: View

    @Before
    fun setUp() {
        // The server is up before any activity exists, so the tab's first request already reaches
        // it.
        server = backend(answers)
        signIn("asha@example.com")
    }

    private fun open() {
        main = openTab(R.id.profileFragment)
        tab = main.tabView<ProfileFragment>()
        // Waiting for the name also waits for the first user answer to be handled, so the balances
        // are set before tests read them.
        waitFor("name") { text(R.id.name) == "Asha" }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()
    private fun click(id: Int): Intent {
        tab.findViewById<View>(id).performClick()
        // nextStartedActivity removes and returns the oldest recorded Intent, or null if there is
        // none, so each click's Intent has to be read once and in order.
        return shadowOf(main).nextStartedActivity
    }
    /**
     * Moves the main looper clock five seconds ahead, enough to fire a poll scheduled five seconds
     * out.
     */
    private fun nextPoll() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
    /** ProfileFragment's toasts carry "Error ☹️" (HomeFragment's a plain "Error"). */
    private fun profileToast(msg: String) = "Error ☹\uFE0F".let { ShadowToast.showedToast("$msg\n$it") || ShadowToast.showedToast("$it\n$msg") }

    @Test
    fun showsBalancesAndNameOfTheSignedInUser() {
        open()
        // All three values come from one user answer and are shown as their Double strings: 120.0,
        // 30.0 and 150.0.
        assertEquals(listOf("120.0", "30.0", "150.0"), listOf(text(R.id.balance), text(R.id.redeem_balance), text(R.id.earn_balance)))
        // The poll may have sent several requests by now, so every request to getUserData.php must
        // carry the signed-in email.
        val asked = requests(server).filter { it.requestUrl!!.encodedPath == "/getUserData.php" }
        assertTrue(asked.isNotEmpty() && asked.all { it.requestUrl!!.queryParameter("email") == "asha@example.com" })
    }

    @Test
    fun pollsEveryFiveSecondsKeepingTheNameAndReportingErrors() {
        // Error answers also reach the Home tab's poll, which must have stopped with its view.
        open()
        // A new balance with an empty username: the balance must change while the name keeps its
        // last non-empty value.
        answers["getUserData.php"] = user.replace("120.0", "125.0").replace("\"Asha\"", "\"\"")
        nextPoll()
        waitFor("new balance") { text(R.id.balance) == "125.0" }
        assertEquals("Asha", text(R.id.name))

        // An answer with success false and a message: the tab must toast that message.
        answers["getUserData.php"] = """{"success":false,"message":"No user","balance":0,"redeemBalance":0,"earnBalance":0}"""
        nextPoll()
        waitFor("failure toast") { profileToast("Failed to fetch user data: No user") }
        // With the map empty, every path answers 404, which MockResponse gives the reason phrase
        // Client Error that the toast is expected to show.
        answers.clear()
        nextPoll()
        waitFor("http error toast") { profileToast("API Response Error: Client Error") }
        // Neither failure overwrites the balance from the last good answer.
        assertEquals("125.0", text(R.id.balance))
    }

    @Test
    fun answersAfterLeavingProfileAreDropped() {
        answers.clear() // every answer is a 404, which the tabs report in a toast
        // Two getUserData.php requests must reach the server before MainActivity is destroyed, so
        // their 404 answers come back only after the tab is gone.
        TestSupport.leaveTabBeforeAnswers(server, R.id.profileFragment, "getUserData.php", "getUserData.php")
        // A toast here would mean a callback still reached the UI of the destroyed fragment.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        open()
        val next = click(R.id.logout)
        assertEquals(LoginEmail::class.java.name, next.component!!.className)
        // CLEAR_TASK makes the login screen replace the task's back stack instead of sitting on
        // top of the main screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val prefs = main.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        // The default of true makes this fail if the key was removed rather than set to false.
        assertFalse(prefs.getBoolean("isLoggedIn", true))
    }

    @Test
    fun shareAndReferShareTheInviteAndRateOpensTheStorePage() {
        open()
        val rate = click(R.id.rate)
        // A pair compares the action and the URL in one assertion, and the store URL is built from
        // the running package name.
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/apps/details?id=${main.packageName}", rate.action to rate.data.toString())
        // Share on Profile and Refer on the Refer tab must produce the same invite, so both
        // started intents are collected and checked in one loop.
        val shared = mutableListOf(click(R.id.share))
        main.findViewById<BottomNavigationView>(R.id.chipNav).selectedItemId = R.id.referFragment
        main.tabView<ReferFragment>().findViewById<View>(R.id.refer).performClick()
        shared += shadowOf(main).nextStartedActivity
        // The expected invite is the share_text string, a newline, and then website_link.
        val invite = main.getString(R.string.share_text) + "\n" + main.getString(R.string.website_link)
        for (chooser in shared) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the actual send intent in EXTRA_INTENT.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(invite, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun legalContactAccountAndTransactionsOpenTheirTargets() {
        open()
        // Links are matched against the authority of base_url, and the opened path's leading slash
        // is trimmed before it is compared with the relative page.
        val base = Uri.parse(main.getString(R.string.base_url))
        for ((id, page) in listOf(R.id.t_and_c to "page/terms.html", R.id.p_policy to "page/privacy.html")) {
            val view = click(id)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(base.authority, view.data!!.authority)
            assertEquals(page, view.data!!.path!!.trimStart('/'))
        }
        val mail = click(R.id.cont)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The contact intent's data must be exactly mailto: followed by the contect_email string.
        assertEquals("mailto:" + main.getString(R.string.contect_email), mail.data.toString())
        val delete = click(R.id.account)
        assertEquals(DeleteAccount::class.java.name, delete.component!!.className)
        // DeleteAccount gets the signed-in email from the prefs and the username from the last
        // user answer.
        assertEquals("asha@example.com", delete.getStringExtra("email"))
        assertEquals("Asha", delete.getStringExtra("username"))
        assertEquals(TransActivity::class.java.name, click(R.id.trans).component!!.className)
    }
}
