/*
 * Tests the home tab of MainActivity, the task screen ApkDownloadActivity and its proof upload
 * against canned JSON from TestSupport.backend. home() signs in, maps the four endpoints the home
 * and task screens call, then starts MainActivity. task() builds the same extras a task row sends.
 * pickAndUpload drives the upload flow end to end: it taps upload with no file, then the file
 * picker, then feeds back a temp file and uploads it. The returned screen and the recorded
 * multipart body are then checked.
 */
package com.example.abhishekproject

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.abhishekproject.TestSupport.backend
import com.example.abhishekproject.TestSupport.requests
import com.example.abhishekproject.TestSupport.signIn
import com.example.abhishekproject.TestSupport.waitFor
import com.example.abhishekproject.ui.ApkDownloadActivity
import com.example.abhishekproject.ui.ScratchActivity
import java.io.File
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private var server: MockWebServer? = null
    /**
     * The screen renders this balance as "120.0" and the username into the name view.
     */
    private val user = """{"success":true,"message":"ok","balance":120,"redeemBalance":0,"earnBalance":120,"username":"Asha"}"""
    /**
     * Two entries, so the slider adapter reports two items and the first title shown is "Welcome".
     */
    private val slides = """[{"imageUrl":"s1.png","title":"Welcome","description":"Try apps","image_url":"https://example.com/w"},
        {"imageUrl":"s2.png","title":"Scratch","description":"Daily","image_url":"https://example.com/s"}]"""
    private val apks = """[{"id":7,"image":"http://localhost:8080/a.png","title":"Puzzle","short_description":"Play 2 min","coins":50,
        "download_link":"https://example.com/puzzle","category":"Game","provider":"Studio","status":"Available","package_name":"p.z"}]"""

    @After fun stop() { server?.shutdown() }

    private fun home(apkList: String): Activity {
        signIn("a@b.c")
        server = backend(mapOf("getUserData.php" to user, "fetch_images.php" to slides, "fetch_apks.php" to apkList,
            "checkRecordExists.php" to "true"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun task() = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApkDownloadActivity::class.java)
        .putExtra("id", 7).putExtra("title", "Puzzle").putExtra("shortDescription", "Play 2 min").putExtra("coins", 50)
        .putExtra("image", "a.png").putExtra("downloadLink", "https://example.com/puzzle")
        .putExtra("category", "Game").putExtra("provider", "Studio").putExtra("status", "Available")

    @Test
    fun homeShowsUserSliderAndTasksAndOpensTaskAndScratch() {
        val a = home(apks)
        // Waits for both the user data and the task list, since they arrive in separate answers.
        waitFor("home data") { a.findViewById<TextView>(R.id.name)?.text == "Asha" && a.findViewById<View>(R.id.recyclerView).isShown }
        assertEquals("120.0", a.findViewById<TextView>(R.id.balance).text.toString())
        val slider = a.findViewById<ViewPager2>(R.id.viewPagerImageSlider)
        waitFor("slide") { slider.findViewById<TextView>(R.id.title)?.text == "Welcome" }
        assertEquals(2, slider.adapter!!.itemCount)
        val row = a.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("Puzzle", row.findViewById<TextView>(R.id.title).text)
        assertEquals("50", row.findViewById<TextView>(R.id.amount).text)
        assertEquals(View.GONE, a.findViewById<View>(R.id.noOfferTextView).visibility)

        a.findViewById<View>(R.id.scratch).performClick()
        // nextStartedActivity removes the scratch intent, so the next call returns the task
        // intent.
        assertEquals(ScratchActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        row.findViewById<View>(R.id.downloadlink).performClick()
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(ApkDownloadActivity::class.java.name, sent.component!!.className)

        // The task screen shows the extras; the server says proof was already sent, so no upload section.
        val t = Robolectric.buildActivity(ApkDownloadActivity::class.java, sent).setup().get()
        for ((id, text) in listOf(R.id.text_title to "Puzzle", R.id.text_short_description to "Play 2 min", R.id.text_coins to "50",
                R.id.text_category to "Game", R.id.text_provider to "Studio", R.id.text_status to "Available", R.id.apkid to "7"))
            assertEquals(text, t.findViewById<TextView>(id).text.toString())
        waitFor("record check") { t.findViewById<View>(R.id.uploadsection).visibility == View.GONE }
        assertTrue(t.findViewById<TextView>(R.id.textBreakingNews).text.contains("already"))
        // The record check is a GET whose query carries the task's id, title, description and the
        // signed-in email.
        val check = requests(server!!).last { it.path!!.startsWith("/checkRecordExists.php") }.requestUrl!!
        assertEquals(listOf("7", "Puzzle", "Play 2 min", "a@b.c"),
            listOf("apk_id", "title", "short_description", "email").map { check.queryParameter(it) })
        t.findViewById<View>(R.id.text_download_link).performClick()
        val view = shadowOf(t).nextStartedActivity
        // The download link opens the browser-style view intent rather than another app screen.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.com/puzzle"), view.action to view.data)
        waitFor("banner") { (t.findViewById<android.view.ViewGroup>(R.id.unity_banner)).childCount > 0 }
    }

    @Test
    fun answersAfterLeavingHomeAreDropped() {
        signIn("a@b.c")
        server = backend(emptyMap()) // every answer is a 404; a user data error would be a toast
        TestSupport.leaveTabBeforeAnswers(server!!, R.id.homeFragment, "getUserData.php", "fetch_images.php", "fetch_apks.php")
        // No toast at all means the 404 answers reached no callback that shows one.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun emptyTaskListShowsNoOffer() {
        val a = home("[]")
        waitFor("no offer") { a.findViewById<View>(R.id.noOfferTextView)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.recyclerView).visibility)
    }

    private fun pickAndUpload(answer: String?, bytes: ByteArray): Activity {
        signIn("a@b.c")
        // "false" keeps the upload section visible. A null answer leaves upload.php unmapped, so
        // it is served as a 404.
        server = backend(mapOf("checkRecordExists.php" to "false") + listOfNotNull(answer?.let { "upload.php" to it }))
        val t = Robolectric.buildActivity(ApkDownloadActivity::class.java, task()).setup().get()
        t.findViewById<View>(R.id.btnUploadFile).performClick()
        // Uploading before a file is picked only prompts the user to select one and sends nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("select a file"))
        t.findViewById<View>(R.id.btnSelectFile).performClick()
        val pick = shadowOf(t).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        val f = File.createTempFile("shot", ".png").apply { writeBytes(bytes) }
        // Stands in for the picker's answer with a file URI, which the screen then reads as the
        // upload content.
        shadowOf(t).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        t.findViewById<View>(R.id.btnUploadFile).performClick()
        // "pload" matches both "Upload" and "upload" in the answer toast. The "select" exclusion
        // keeps the earlier prompt from ending the wait.
        waitFor("upload answer") { (ShadowToast.getTextOfLatestToast() ?: "").contains("pload") &&
            !ShadowToast.getTextOfLatestToast().contains("select") }
        return t
    }

    @Test
    fun uploadSendsPartsAndFile() {
        // The bytes repeat 0..250. ISO-8859-1 maps each byte to one char, so the raw file can be
        // found inside the decoded body.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val t = pickAndUpload("""{"success":true,"message":"File uploaded"}""", bytes)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("uploaded successfully"))
        assertEquals(100, t.findViewById<ProgressBar>(R.id.progressBar).progress)
        val body = requests(server!!).single { it.path == "/upload.php" }.body.readByteArray()
        val text = String(body, Charsets.ISO_8859_1)
        for ((k, v) in listOf("email" to "a@b.c", "coins" to "50", "id" to "7", "image" to "a.png", "title" to "Puzzle",
                "shortDescription" to "Play 2 min", "downloadLink" to "https://example.com/puzzle", "category" to "Game", "provider" to "Studio"))
            // For each field, the pattern requires the part's name header, then any header lines
            // including a "Content-Type: text/plain" one, then a blank line and the exact value
            // followed by CRLF. Regex.escape keeps the dots and slashes in values literal.
            assertTrue(k, Regex("name=\"$k\"\r\n(?:[^\r]+\r\n)*?Content-Type: text/plain[^\r]*\r\n(?:[^\r]+\r\n)*\r\n${Regex.escape(v)}\r\n").containsMatchIn(text))
        assertTrue(text.contains("name=\"file\"; filename="))
        assertTrue(text.contains(String(bytes, Charsets.ISO_8859_1)))
    }

    @Test
    fun refusedUploadIsReportedAfterProgress() {
        val t = pickAndUpload(null, ByteArray(5000)) // the server answers 404
        // A 404 answer still ends with a failure toast only after the whole body was sent.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("failed"))
        // Progress comes from the request body as it is written: 40, 81 and 100 % of 5000 bytes in 2048-byte steps.
        assertEquals(100, t.findViewById<ProgressBar>(R.id.progressBar).progress)
    }
}
