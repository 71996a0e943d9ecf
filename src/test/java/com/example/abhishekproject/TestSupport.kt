package com.example.abhishekproject

import android.content.Context
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the backend's answers from MockWebServer, and waiting for them. */
object TestSupport {

    /** Answers base_url (port 8080) by path, e.g. "login.php" to a JSON body; other paths get a 404. */
    fun backend(answers: Map<String, String>): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.trimStart('/')
                val body = answers[path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        server.start(8080)
        return server
    }

    /** Idles the main looper until cond holds, so that Retrofit's callbacks run. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Every request that the server took so far, in order. */
    fun requests(server: MockWebServer): List<RecordedRequest> =
        generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()

    fun signIn(email: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isLoggedIn", true).putString("email", email).commit()
    }

    /** Holds the server's answers to the requests that pick takes until the returned gate opens (10 s at most). */
    fun hold(server: MockWebServer, pick: (RecordedRequest) -> Boolean = { true }): CountDownLatch {
        val gate = CountDownLatch(1)
        val answers = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (pick(request)) gate.await(10, TimeUnit.SECONDS)
                return answers.dispatch(request)
            }
        }
        return gate
    }

    /**
     * Opens MainActivity on a tab while the server holds its answers, closes it once the server has
     * the given requests (a path per request), then lets the answers reach the fragments that are gone.
     */
    fun leaveTabBeforeAnswers(server: MockWebServer, tab: Int, vararg paths: String) {
        val gate = hold(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.chipNav).selectedItemId = tab
        // MockWebServer records a request before it asks the dispatcher for the answer.
        val asked = mutableListOf<String>()
        waitFor("requests") {
            asked += requests(server).map { it.requestUrl!!.encodedPath.trimStart('/') }
            paths.all { p -> asked.count { it == p } >= paths.count { it == p } }
        }
        main.pause().stop().destroy()
        gate.countDown()
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }
}
