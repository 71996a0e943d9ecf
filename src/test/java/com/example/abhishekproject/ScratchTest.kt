/*
 * Robolectric tests for ScratchActivity against a MockWebServer that answers the scratch settings,
 * the remaining-scratch log, the decrement and the balance update. open signs in, starts the
 * server and builds the activity, then waits until the private settings field is set and the
 * message shows the remaining count, so taps happen only after both answers. The tests check that
 * POSTs go in the order log fetch, decrement, then credit, and that a refused decrement or zero
 * scratches left never sends update_balance.php.
 */
package com.example.abhishekproject

import android.widget.TextView
import com.example.abhishekproject.TestSupport.backend
import com.example.abhishekproject.TestSupport.requests
import com.example.abhishekproject.TestSupport.signIn
import com.example.abhishekproject.TestSupport.waitFor
import com.example.abhishekproject.ui.ScratchActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    private lateinit var server: MockWebServer

    /**
     * Every test calls open, so server is set before this runs.
     */
    @After fun stop() = server.shutdown()

    /** Opens the card once both the settings (coins 5..9) and the log (left scratches) have arrived. */
    private fun open(left: Int, decrement: String = """{"success":true,"remainingScratches":0,"message":"used"}"""): ScratchActivity {
        signIn("a@b.c")
        server = backend(mapOf("get_scratch_settings.php" to """{"min_coins":5,"max_coins":9,"daily_scratch_limit":3}""",
            "fetch_scratch_log.php" to """{"success":true,"remainingScratches":$left}""",
            "update_balance.php" to """{"success":true,"message":"ok"}""",
            "decrement_scratch_log.php" to decrement))
        val a = Robolectric.buildActivity(ScratchActivity::class.java).setup().get()
        // settings is private, so it is read through reflection, and the name has to match the
        // activity's field.
        val settings = ScratchActivity::class.java.getDeclaredField("settings").apply { isAccessible = true }
        // The count showing in the message means the log answer has been handled.
        waitFor("settings and log") { settings.get(a) != null && a.findViewById<TextView>(R.id.message).text.contains("$left") }
        return a
    }

    @Test
    fun scratchCreditsCoinsWithinBoundsOnceAndShowsAnsweredCount() {
        val a = open(1)
        // The toast is checked without waiting, so the second tap must be refused from the count
        // kept on the device after the first tap.
        a.findViewById<android.view.View>(R.id.image).let { it.performClick(); it.performClick() } // second tap: none left
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No scratches left"))
        waitFor("credit answer") { ShadowToast.getTextOfLatestToast().contains("You won") }
        assertTrue(a.findViewById<TextView>(R.id.message).text.contains("0"))
        val sent = requests(server).filter { it.method == "POST" }.map { it.path to it.body.readUtf8() }
        // The decrement must be sent before the credit, after the log fetch.
        assertEquals(listOf("/fetch_scratch_log.php", "/decrement_scratch_log.php", "/update_balance.php"), sent.map { it.first })
        // coinsWon is random, so the regex pulls it out of the third POST, and it must lie between
        // the settings' min of 5 and max of 9.
        val coins = Regex("userEmail=a%40b.c&coinsWon=(\\d+)").matchEntire(sent[2].second)!!.groupValues[1].toInt()
        assertTrue(coins in 5..9)
        assertEquals("$coins Coins", a.findViewById<TextView>(R.id.reward_coins).text.toString())
        // The decrement body carries only the email.
        assertEquals("email=a%40b.c", sent[1].second)
    }

    /** A card left open while the scratches were used up elsewhere: the server refuses and no coins are credited. */
    @Test
    fun refusedDecrementCreditsNothing() {
        // The server refuses the decrement, with success false and none remaining.
        val a = open(2, """{"success":false,"remainingScratches":0,"message":"No scratches left today"}""")
        a.findViewById<android.view.View>(R.id.image).performClick()
        waitFor("refusal") { a.findViewById<TextView>(R.id.message).text.contains("0") }
        // The toast ends with the server's message after a newline.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\nNo scratches left today"))
        Thread.sleep(300) // time for a balance request, had one been sent
        assertTrue(requests(server).none { it.path == "/update_balance.php" })
    }

    @Test
    fun noScratchLeftSendsNothing() {
        val a = open(0)
        a.findViewById<android.view.View>(R.id.image).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No scratches left"))
        Thread.sleep(300) // time for a request, had one been sent
        // Only the two opening requests, for settings and the log, were made.
        assertEquals(2, requests(server).size)
    }
}
