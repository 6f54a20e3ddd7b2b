/*
 * Checks that ParcelCreator, chosen by an int kind, rebuilds media items, media descriptions and
 * Compose int states from the parcels they were written to.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Writes value into a fresh parcel, reads it back through the given kind, and recycles the
     * parcel once the object is built.
     */
    private fun roundTrip(value: Parcelable, kind: Int): Any? {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding to 0, reading would start after the written data.
        parcel.setDataPosition(0)
        return ParcelCreator(kind).createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun mediaItemAndDescriptionComeBackFromTheirParcels() {
        val description = MediaDescriptionCompat.Builder().setMediaId("photo-1").setTitle("Beach")
            .setMediaUri(Uri.parse("file:///photo-1.jpg")).build()
        // Kind 0 reads a MediaItem; the media id and the playable flag must survive the round
        // trip.
        val item = roundTrip(MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE), 0)
            as MediaBrowserCompat.MediaItem
        assertEquals("photo-1", item.mediaId)
        assertTrue(item.isPlayable)
        // Kind 1 reads a bare MediaDescriptionCompat; its title and its media URI must come back
        // equal.
        val copy = roundTrip(description, 1) as MediaDescriptionCompat
        assertEquals("Beach", copy.title.toString())
        assertEquals(Uri.parse("file:///photo-1.jpg"), copy.mediaUri)
    }

    @Test
    fun intStateComesBackFromItsParcel() {
        // Kind 9 rebuilds a mutable int state; the cast to Parcelable assumes the runtime state
        // object is parcelable.
        val state = roundTrip(mutableIntStateOf(7) as Parcelable, 9) as MutableIntState
        assertEquals(7, state.intValue)
    }
}
