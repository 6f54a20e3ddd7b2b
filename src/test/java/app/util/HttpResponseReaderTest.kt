/*
 * Checks the error text HttpResponseReader builds when a connection answers 404 with no error
 * stream. An in-memory HttpURLConnection subclass is used, so no network is touched.
 */
package app.util

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpResponseReaderTest {

    @Test
    fun errorStatusWithNoBodyGivesTheHeaderLine() {
        val connection = object : HttpURLConnection(URL("http://localhost/anim.json")) {
            override fun getResponseCode() = 404
            // A null error stream is the no-body case, so the text is built from just the URL and
            // the status code.
            override fun getErrorStream(): InputStream? = null
            override fun connect() = Unit
            override fun disconnect() = Unit
            override fun usingProxy() = false
        }
        // The text ends with a newline.
        assertEquals("Unable to fetch http://localhost/anim.json. Failed with 404\n", HttpResponseReader(connection).errorBody)
    }
}
