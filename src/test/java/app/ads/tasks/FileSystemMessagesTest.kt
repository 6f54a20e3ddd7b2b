/*
 * Sends FileSystem messages through a JsBridgeBase bound to an AdController with id "7", and
 * collects each reply by pulling. The messages save a UTF-8 file, load it back, ask whether a
 * missing path exists and create a directory that is already there. The test then checks the file
 * on disk and each reply's target, success flag and payload.
 */
package app.ads.tasks

import android.app.Activity
import com.bumptech.glide.e_2
import ixvelio.app.remove.waitFor
import java.io.File
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileSystemMessagesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fileMessagesFromTheBridgeRunOnTheFileStoreAndReply() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        e_2.a = activity
        val bridge = AdController(activity, "7")
        e_2.m().controller = bridge
        val js = object : JsBridgeBase(bridge) {}
        val path = File(activity.filesDir, "ad.txt").path
        val replies = JSONArray()
        // send dispatches one message under "7" and waits until the replies pulled so far reach
        // count. Every pulled reply is appended, so earlier replies stay at their indices 0 to 3.
        fun send(count: Int, message: String) {
            js.dispatch_messages("[$message]", "7")
            waitFor(100) { JSONArray(js.pull_messages("7")).let { (0 until it.length()).forEach { i -> replies.put(it.get(i)) }; replies.length() == count } }
        }

        // The "é" shows that utf8 encoding survives both the save and the load.
        send(1, """{"m_type":"FileSystem.save","m_target":1,"filepath":"$path","data":"héllo","encoding":"utf8"}""")
        send(2, """{"m_type":"FileSystem.load","m_target":2,"filepath":"$path","encoding":"utf8"}""")
        send(3, """{"m_type":"FileSystem.exists","m_target":3,"filepath":"$path.gone"}""")
        send(4, """{"m_type":"FileSystem.create_directory","m_target":4,"filepath":"${activity.filesDir.path}"}""")

        assertEquals("héllo", File(path).readText())
        // Worked case: target 4 asks to create filesDir, which already exists, and its reply is
        // expected to carry success false. Target 3's exists query succeeds but reports false.
        assertEquals(listOf(1 to true, 2 to true, 3 to true, 4 to false), (0 until 4).map { replies.getJSONObject(it).run { getInt("m_target") to getBoolean("success") } })
        assertEquals("héllo", replies.getJSONObject(1).getString("data"))
        assertEquals(false, replies.getJSONObject(2).getBoolean("result"))
    }
}
