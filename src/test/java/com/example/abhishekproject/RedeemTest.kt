/*
 * Robolectric tests for the Redeem tab, the withdraw screen it opens and the transaction history
 * screen, each run against a MockWebServer created per test and kept in server. redeemTab signs
 * in, answers offers and user data, and holds the user-data answer until both offer rows exist, so
 * the rows have to react to a balance that arrives later. It returns the tab only once the balance
 * is shown. withdrawScreen builds WithdrawActivity directly with one offer's extras, and submit
 * fills both fields before it clicks. Rows are read through the RecyclerView's view holders, and
 * images are compared by the resource id Robolectric records for each drawable.
 */
package com.example.abhishekproject

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.abhishekproject.TestSupport.backend
import com.example.abhishekproject.TestSupport.requests
import com.example.abhishekproject.TestSupport.signIn
import com.example.abhishekproject.TestSupport.waitFor
import com.example.abhishekproject.fragment.RedeemFragment
import com.example.abhishekproject.ui.TransActivity
import com.example.abhishekproject.ui.WithdrawActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 10-12: the Redeem tab, the withdraw screen and the transaction tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // room for every offer row
class RedeemTest {
    /**
     * This is nullable so stop can run even when a test fails before any server was started.
     */
    private var server: MockWebServer? = null
    /**
     * The dearer offer comes first, so row 0 is the 5000-coin voucher and row 1 is the 1000-coin
     * one, which means the cheapest offer is not the first row.
     */
    private val offers = """[{"id":2,"offer_name":"Voucher 50","offer_coins":5000,"offer_image":"o2.png","offer_total_currency":50.0,"created_at":""},
        {"id":1,"offer_name":"Voucher 10","offer_coins":1000,"offer_image":"o1.png","offer_total_currency":10.0,"created_at":""}]"""

    /**
     * The balance is a JSON integer but the screens show it as a Double, so 1500 appears as
     * "1500.0".
     */
    private fun user(balance: Int) = """{"success":true,"message":"ok","balance":$balance,"redeemBalance":20,"earnBalance":30,"username":"Ann"}"""

    private lateinit var main: MainActivity

    @After
    fun stop() { server?.shutdown() }

    /** Signs in, opens MainActivity and picks the Redeem tab; returns its view once the offers and balance are shown. */
    private fun redeemTab(balance: Int, more: Map<String, String> = emptyMap()): View {
        signIn("ann@example.com")
        // Entries in more come after the defaults, and map plus keeps the right-hand value, so
        // more can replace a default answer for the same path.
        val s = backend(mapOf("getUserData.php" to user(balance), "get_offers.php" to offers) + more)
        server = s
        // The balance is answered after the offers, so the offer rows must take it up when it comes.
        val gate = TestSupport.hold(s) { it.path!!.startsWith("/getUserData.php") }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.chipNav).selectedItemId = R.id.redeemFragment
        val tab = { main.supportFragmentManager.fragments.firstOrNull { it is RedeemFragment }?.view }
        // Both offer rows must be drawn while the user data is still held back.
        waitFor("offers") { tab()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        // The held user-data answer is released only now, after the rows exist.
        gate.countDown()
        waitFor("balance") { tab()!!.findViewById<TextView>(R.id.balance).text.toString() == "$balance.0" }
        // Runs whatever the balance update posted, so each row's progress and lock are current
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return tab()!!
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound; the h800dp config
     * leaves room for both rows to be bound.
     */
    private fun View.row(i: Int) = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The shadow of a Drawable records the resource id it was created from, so icons and
     * backgrounds are compared by id.
     */
    private fun resOf(d: android.graphics.drawable.Drawable?) = shadowOf(d).createdFromResId

    @Test
    fun redeemTabShowsOffersWithProgressLockAndCheapestOfferStatus() {
        val tab = redeemTab(1500)
        assertEquals("Eligible For Redeem", tab.findViewById<TextView>(R.id.status).text.toString())
        val bar = tab.findViewById<View>(R.id.balancesection).findViewById<ProgressBar>(R.id.progressBar)
        // The status bar's max is 1000, the coins of the cheapest offer, not the first row's 5000.
        assertEquals(1000, bar.max)
        // 5000 coins: 30 %, locked; 1000 coins: full, unlocked.
        for ((i, expect) in listOf(Triple("Voucher 50", 30, false), Triple("Voucher 10", 100, true)).withIndex()) {
            val row = tab.row(i)
            assertEquals(expect.first, row.findViewById<TextView>(R.id.offer_name).text.toString())
            // Progress is the balance as a percent of the offer's coins: 1500 of 5000 gives 30,
            // and 1500 of 1000 still reads 100.
            assertEquals(expect.second, row.findViewById<ProgressBar>(R.id.progressBar).progress)
            val unlocked = expect.third
            assertEquals(if (unlocked) R.drawable.csm_ic_unlock else R.drawable.csm_ic_lock,
                resOf(row.findViewById<ImageView>(R.id.lockImage).drawable))
            assertEquals(if (unlocked) R.drawable.rounded_background else R.drawable.btn_csm_cancel,
                resOf(row.findViewById<View>(R.id.open).background))
        }
    }

    @Test
    fun balanceBelowCheapestOfferIsNotEligible() {
        val tab = redeemTab(999)
        // 999 is one coin below the cheapest offer of 1000.
        assertEquals("Not Eligible For Redeem", tab.findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun lockedOfferToastsAndUnlockedOfferOpensWithdraw() {
        val tab = redeemTab(1500)
        // Row 0 is the 5000-coin offer, which is locked at a balance of 1500, so the tap must only
        // toast.
        tab.row(0).findViewById<View>(R.id.open_layout).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Insufficient balance for withdrawal"))
        // A null Intent shows the locked tap started nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        tab.row(1).findViewById<View>(R.id.open_layout).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, next.component!!.className)
        assertEquals("Voucher 10", next.getStringExtra("offer_name"))
        // The withdraw screen gets the offer's name and coins as extras.
        assertEquals(1000, next.getIntExtra("offer_coins", 0))
    }

    @Test
    fun answersAfterLeavingRedeemAreDropped() {
        signIn("ann@example.com")
        server = backend(mapOf("getUserData.php" to user(1500), "get_offers.php" to offers))
        // Two user-data requests and one offers request must reach the server before the activity
        // is destroyed; with no assertion, the test passes as long as the late answers raise
        // nothing.
        TestSupport.leaveTabBeforeAnswers(server!!, R.id.redeemFragment, "getUserData.php", "getUserData.php", "get_offers.php")
    }

    private fun withdrawScreen(): WithdrawActivity {
        signIn("ann@example.com")
        server = backend(mapOf("getUserData.php" to user(1500), "withdraw.php" to """{"success":true,"message":"done"}"""))
        // The screen is built from the intent directly, without the Redeem tab, and the extras
        // match the 1000-coin offer.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra("offer_name", "Voucher 10").putExtra("offer_coins", 1000)
        val a = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        // The name in ed_name shows that the first user-data answer has been handled.
        waitFor("user data") { a.findViewById<TextView>(R.id.ed_name).text.toString() == "Ann" }
        return a
    }

    private fun WithdrawActivity.submit(mobile: String, upi: String) {
        findViewById<TextView>(R.id.mobileNumber).text = mobile
        findViewById<TextView>(R.id.upiNumber).text = upi
        findViewById<View>(R.id.redeemButton).performClick()
    }

    @Test
    fun withdrawPostsTheRequest() {
        val a = withdrawScreen()
        // The offer_coins extra of 1000 is shown with a "Coins Needed" suffix.
        assertEquals("1000 Coins Needed", a.findViewById<TextView>(R.id.offer_coins).text.toString())
        assertEquals("1500.0", a.findViewById<TextView>(R.id.balance).text.toString())
        a.submit("9876543210", "ann@upi")
        waitFor("success toast") { ShadowToast.getTextOfLatestToast()?.contains("Withdrawal successful") == true }
        val post = requests(server!!).single { it.path == "/withdraw.php" }
        // The body is form-encoded in this field order, with @ escaped as %40 and the method fixed
        // to Mobile.
        assertEquals("email=ann%40example.com&amount=1000&method=Mobile&mobile_number=9876543210&upi_number=ann%40upi",
            post.body.readUtf8())
    }

    @Test
    fun withdrawStopsOnEmptyUpiOrBadMobile() {
        val a = withdrawScreen()
        // Each case is checked by the latest toast: an empty UPI, a five-digit mobile number, and
        // a ten-character number that contains letters.
        for ((mobile, upi, msg) in listOf(Triple("9876543210", "", "Please enter UPI number"),
                Triple("98765", "ann@upi", "exactly 10 digits"), Triple("98765abcde", "ann@upi", "only numeric"))) {
            a.submit(mobile, upi)
            assertTrue(msg, ShadowToast.getTextOfLatestToast().contains(msg))
        }
        // Gives any request sent by mistake time to reach the server before the check.
        Thread.sleep(200)
        assertTrue(requests(server!!).none { it.path == "/withdraw.php" })
    }

    @Test
    fun historyOpensRequestTabWithPendingOnlyAndWithdrawTabWithAll() {
        // One pending, one successful and one rejected entry, with timestamps t1 to t3.
        val tx = """[{"method":"Mobile","timestamp":"t1","amount":"1000","status":"pending"},
            {"method":"Mobile","timestamp":"t2","amount":"5000","status":"success"},
            {"method":"Mobile","timestamp":"t3","amount":"2000","status":"rejected"}]"""
        // get_transactions.php is added through more, on top of the default answers.
        val tab = redeemTab(1500, mapOf("get_transactions.php" to tx))
        tab.findViewById<View>(R.id.history).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TransActivity::class.java.name, intent.component!!.className)
        // The started intent is replayed into a real TransActivity.
        val trans = Robolectric.buildActivity(TransActivity::class.java, intent).setup().get()
        waitFor("REQUEST tab") { (trans.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        val request = trans.findViewById<RecyclerView>(R.id.recyclerView)
        // The request tab lists only the pending entry, t1.
        assertEquals(1, request.adapter!!.itemCount)
        assertEquals("t1", request.getChildAt(0).findViewById<TextView>(R.id.timestamp).text.toString())
        // Page 1 holds the list with every entry.
        trans.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem = 1
        val all = { trans.findViewById<RecyclerView>(R.id.recyclerViewsuccess) }
        waitFor("WITHDRAW tab") { (all()?.childCount ?: 0) > 0 }
        assertEquals(3, all().adapter!!.itemCount)
        val statusBg = (0..2).map { resOf(all().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.status).background) }
        // Only the successful entry gets rounded_background; the pending and rejected entries both
        // get btn_csm_email_login.
        assertEquals(listOf(R.drawable.btn_csm_email_login, R.drawable.rounded_background, R.drawable.btn_csm_email_login), statusBg)
        val calls = requests(server!!).filter { it.path!!.startsWith("/get_transactions.php") }
        // Exactly two transaction requests were made, both with the signed-in email.
        assertEquals(listOf("ann@example.com", "ann@example.com"), calls.map { it.requestUrl!!.queryParameter("email") })
    }
}
