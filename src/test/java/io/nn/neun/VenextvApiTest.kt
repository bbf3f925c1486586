/*
 * Checks that each VenextvApi method sends the expected method, path and body to a local
 * MockWebServer. Every call goes through send, which queues one canned answer, runs the call, then
 * takes the recorded request and compares it; the server is shut down after each test.
 */
package io.nn.neun

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VenextvApiTest {
    private val server = MockWebServer()
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VenextvApi::class.java)
    private val base = "/neu/venextv/api/"
    private val ok = """{"ok":1}"""

    @After
    fun stop() = server.shutdown()

    /** Runs [call] against an [ok] answer, checks what it sent, returns what it read. */
    private fun <T> send(call: Call<T>, line: String, sent: String = ""): T? {
        // The answer is queued first because execute blocks until the server replies.
        server.enqueue(MockResponse().setBody(ok))
        return call.execute().body().also {
            // Method, path and body are paired so one assertion checks all three; GET calls send
            // no body, matching the default empty sent.
            with(server.takeRequest()) { assertEquals(line to sent, "$method $path" to body.readUtf8()) }
        }
    }

    @Test
    fun sendsEachJob() {
        // Expected paths keep the literal "?&" the server records; with a null season, Retrofit
        // leaves out season_number entirely.
        for ((call, line) in listOf(
            api.getAppSettings(server.url("/settings").toString()) to "GET /settings",
            api.getAppDevice("d1") to "GET /d1",
            api.getReport("u1") to "GET ${base}get-report?&user_id=u1",
            api.getNotifications("u1") to "GET ${base}notification.php?&user_id=u1",
            api.getTmdbRequests("u1") to "GET ${base}get-tmdb-request?&user_id=u1",
            api.searchRequest(2, "x") to "GET ${base}search-request?&report_option_type=2&search_text=x",
            api.searchSeasons("7") to "GET ${base}search-seasons?&tmdb_id=7",
            api.searchEpisode("7", 3) to "GET ${base}search-episode?&tmdb_id=7&season_number=3",
            api.searchEpisode("7", null) to "GET ${base}search-episode?&tmdb_id=7",
        )) assertEquals(ok, send(call, line).toString())

        val sent = """{"user_id":"u1"}"""
        val body = sent.toRequestBody("application/json".toMediaType())
        // These answers come back as raw bodies, so use closes each after its text is read and
        // compared.
        for ((call, path) in listOf(
            api.submitReport(body) to "report.php",
            api.deleteUserNotification(body) to "user-notification-delete.php",
            api.submitTmdbRequest(body) to "tmdb_request",
        )) assertEquals(ok, send(call, "POST $base$path", sent)!!.use { it.string() })
    }
}
