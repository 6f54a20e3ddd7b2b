/*
 * Exercises ActionDispatcher, whose integer argument selects which behaviour an instance has. Each
 * test builds instances of several kinds and checks one role at a time: decoding Media3 bundles,
 * refusing a foreign rating, a transfer function with its inverse, joining cursor blobs,
 * serialising a log batch, filtering messages into Rx types, component factories and handling an
 * app set id.
 */
package app.bundle

import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.h4_2
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import app.remove.util.LogBatch
import com.google.android.gms.appset.AppSetIdInfo
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`.MessageDetailsCase
import entries.NamedEntry
import heartbeat.HeartBeatInfo
import heartbeat.HeartBeatPublisher
import media.BooleanRating
import media.MediaEntry
import media.RateParameters
import media.UserRating
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun decodesBundlesThatMedia3Wrote() {
        // The bundles come from Media3's own toBundle, so each CREATOR must read the keys that
        // Media3 writes.
        val rate = RateParameters.CREATOR.fromBundle(PlaybackParameters(2f, 1.5f).toBundle()) as RateParameters
        assertEquals(PlaybackParameters(2f, 1.5f), rate.parameters)
        val rating = UserRating.CREATOR.fromBundle(HeartRating(true).toBundle()) as BooleanRating
        assertTrue(rating.rated && rating.value)
        val item = MediaItem.Builder().setMediaId("clip").setUri("https://example.com/a.mp4").setClippingConfiguration(
            MediaItem.ClippingConfiguration.Builder().setStartPositionMs(500).build()).build()
        // toBundleIncludeLocalConfiguration is used so that the URI reaches localConfig; the
        // clipping start of 500 ms has to come through as startMs.
        val entry = MediaEntry.CREATOR.fromBundle(item.toBundleIncludeLocalConfiguration()) as MediaEntry
        assertEquals("clip", entry.id)
        assertEquals(500L, entry.clipping.startMs)
        assertEquals(Uri.parse("https://example.com/a.mp4"), entry.localConfig!!.uri)
    }

    @Test(expected = IllegalArgumentException::class)
    fun ratingOfAnotherTypeIsRefused() {
        // Kind 16 is expected to throw IllegalArgumentException for a bundle whose
        // UserRating.KEY_TYPE holds 1.
        ActionDispatcher(16).fromBundle(Bundle().apply { putInt(UserRating.KEY_TYPE, 1) })
    }

    @Test
    fun srgbTransferIsMirroredAndInverted() {
        // The expected 0.7354 equals 1.055 × 0.5^(1/2.4) − 0.055, which is the sRGB encoding
        // curve.
        assertEquals(0.7354, ActionDispatcher(6).transfer(0.5), 1e-4)
        // A negative input gives the same magnitude with its sign kept.
        assertEquals(-0.7354, ActionDispatcher(6).transfer(-0.5), 1e-4)
        // Kind 7 undoes kind 6 within 1e-9, so the two form an inverse pair.
        assertEquals(0.5, ActionDispatcher(7).transfer(ActionDispatcher(6).transfer(0.5)), 1e-9)
        // Kind 1 returns its input unchanged; the tolerance is zero.
        assertEquals(0.25, ActionDispatcher(1).transfer(0.25), 0.0)
    }

    @Test
    fun cursorBlobsJoinInOrder() {
        val cursor = MatrixCursor(arrayOf("blob")).apply { addRow(arrayOf(byteArrayOf(1, 2, 3))); addRow(arrayOf(byteArrayOf(4, 5))) }
        // Each row's blob is appended in row order: [1,2,3] followed by [4,5] gives [1,2,3,4,5].
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), ActionDispatcher(1).apply(cursor) as ByteArray)
        // Kind 18 serialises a LogBatch to JSON bytes with the list under "logs".
        val json = String(ActionDispatcher(18).apply(LogBatch(listOf("a"))) as ByteArray)
        assertEquals("{\"logs\":[\"a\"]}", json)
    }

    @Test
    fun onlyShownMessageKindsPass() {
        val card = `CampaignProto$ThickContent`(`CampaignProto$ThickContent`.Content(MessageDetailsCase.CARD))
        // Kind 24 wraps a CARD message in a Maybe that emits the message itself.
        assertEquals(card, (ActionDispatcher(24).apply(card) as io.reactivex.Maybe<*>).blockingGet())
        val unset = `CampaignProto$ThickContent`(`CampaignProto$ThickContent`.Content(MessageDetailsCase.MESSAGEDETAILS_NOT_SET))
        // A message with no details set gives an empty Maybe, so blockingGet returns null.
        assertEquals(null, (ActionDispatcher(24).apply(unset) as io.reactivex.Maybe<*>).blockingGet())
        // Kind 22 emits the elements of a list one by one, in order.
        assertEquals(listOf("x", "y"), (ActionDispatcher(22).apply(listOf("x", "y")) as io.reactivex.Observable<*>).toList().blockingGet())
        assertTrue(ActionDispatcher(0).test(NamedEntry("promo", NamedEntry.Detail("7"))))
        assertFalse(ActionDispatcher(0).test(NamedEntry("promo", NamedEntry.Detail(""))))
    }

    @Test
    fun componentFactoriesMakeSharedParts() {
        val container = h4_2()
        val publisher = object : HeartBeatPublisher {}
        // The publisher is put under the key "hb" in container.c; kind 9's factory is expected to
        // pick it up from there.
        @Suppress("UNCHECKED_CAST") (container.c as MutableMap<String, Any>)["hb"] = publisher
        val info = ActionDispatcher(9).create(container) as HeartBeatInfo
        assertEquals(setOf(publisher), info.publishers)
        // Two separate creates share one store, so the store is built only once.
        assertSame(info.store, (ActionDispatcher(9).create(container) as HeartBeatInfo).store)
        // Kind 1's factory hands back the instance that ExecutorsRegistrar.a supplies, not a new
        // one.
        assertSame(ExecutorsRegistrar.a.get(), ActionDispatcher(1).create(container))
        // processRegistrar is expected to return 4 components for ExecutorsRegistrar.
        assertEquals(4, ActionDispatcher(0).processRegistrar(ExecutorsRegistrar).size)
    }

    @Test
    fun appSetIdReachesInMobi() {
        // Kind 1's onSuccess copies the id "set-1" from AppSetIdInfo into s0_2.appSetId.
        ActionDispatcher(1).onSuccess(AppSetIdInfo("set-1", 1))
        assertEquals("set-1", com.inmobi.media.s0_2.appSetId)
    }
}
