/*
 * Registers a "Test.ping" handler and checks that a dispatched message reaches it only under the
 * bridge's own id. The handler's reply is then read through pull_messages.
 */
package app.ads.tasks

import android.app.Activity
import com.bumptech.glide.e_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun bridgeMessageReachesItsHandlerAndTheReplyIsPulled() {
        val bridge = AdController(Robolectric.buildActivity(Activity::class.java).setup().get(), "7")
        e_2.m().controller = bridge
        e_2.f("Test.ping") { it.reply(AdJson().apply { json.put("got", it.params.getInt("n")) }).send() }
        val js = object : JsBridgeBase(bridge) {}

        // Dispatching under "8" leaves nothing to pull under "7", as the next assertion shows.
        js.dispatch_messages("""[{"m_type":"Test.ping","m_target":3,"n":5}]""", "8")
        assertEquals("[]", js.pull_messages("7"))
        js.dispatch_messages("""[{"m_type":"Test.ping","m_target":3,"n":5}]""", "7")

        // The reply holds the handler's field ("got" copied from n = 5), then m_type "reply" and
        // the request's m_target 3.
        assertEquals("""[{"got":5,"m_type":"reply","m_target":3}]""", js.pull_messages("7"))
    }
}
