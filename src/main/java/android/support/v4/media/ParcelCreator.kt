/*
 * One Parcelable.Creator serves many types. Each instance fixes kind at construction, and every
 * read or array request is routed by that number to one concrete type. Most kinds hand the parcel
 * straight to that type's own CREATOR or parcel constructor. A few read their primitive fields
 * here in written order and then call a constructor. Kind 1 is the only conversion: it reads a
 * platform MediaDescription and rebuilds it as MediaDescriptionCompat, with the two internal keys
 * cleaned from its extras. The file-level suppression lets the code refer to declarations not
 * normally visible from here.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.container.CreationTime
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.XmpData
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame

import kotlin.jvm.internal.l_2

/**
 * Shared creator in which kind selects the type built. Values 0 to 28 map to fixed types, and any
 * other value falls through to ChapterTocFrame. newArray uses the same numbering, so both whens
 * must change together.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

  /**
   * Parcel reads are sequential, so a creator built with one kind must only be given parcels
   * written for that kind. A mismatch misreads every later field.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    val result: Any? =
      when (kind) {
        // MediaItem's constructor reads its own fields from the parcel.
        0 -> MediaBrowserCompat.MediaItem(parcel)

        // The platform creator reads the parcel first. If it returns null, the result is null and
        // no conversion runs.
        1 ->
          (MediaDescription.CREATOR.createFromParcel(parcel))?.let { source ->
            val mediaId: String? = b_2.g(source)
            val title: CharSequence? = b_2.i(source)
            val subtitle: CharSequence? = b_2.h(source)
            val description: CharSequence? = b_2.c(source)
            val icon: Bitmap? = b_2.e(source)
            val iconUri: Uri? = b_2.f(source)
            var extras: Bundle? = b_2.d(source)
            if (extras != null) {
              // The loader of l_2's class is set before the bundle is read, so parcelables nested
              // in the extras can be resolved.
              extras.classLoader = l_2::class.java.classLoader

              try {
                // isEmpty forces the bundle to unparcel now. A BadParcelableException therefore
                // surfaces here, and the extras are dropped entirely rather than failing later.
                extras.isEmpty()
              } catch (e: BadParcelableException) {
                // Dropping the extras also means no media URI can come from them, so the c_2.a
                // fallback below runs.
                extras = null
              }
            }

            // The media URI may travel inside the extras under this key. With no extras there is
            // no URI from this source.
            var mediaUri: Uri? =
              if (extras != null) {
                extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
              } else {
                null
              }

            // Only a URI found in the extras triggers the cleanup below. Extras without that key
            // pass on unchanged, including any null flag.
            if (mediaUri != null) {
              // A bundle holding only the media URI and the null flag stands for no extras
              if (
                extras!!.containsKey(
                  "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                ) && extras.size() == 2
              ) {
                // For example, URI plus null flag is size 2 and becomes null. URI plus one caller
                // key is also size 2 but lacks the flag, so it takes the else branch and keeps
                // that key.
                extras = null
              } else {
                // Both internal keys are stripped so callers see only their own entries. For
                // example, URI, flag and one caller key give size 3, and only the caller key is
                // kept.
                extras.remove("android.support.v4.media.description.MEDIA_URI")
                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
              }
            }

            // c_2.a is consulted only when the extras carried no URI.
            if (mediaUri == null) {
              mediaUri = c_2.a(source)
            }

            // The platform object that was read is kept on the result as i.
            MediaDescriptionCompat(mediaId, title, subtitle, description, icon, iconUri, extras, mediaUri).apply {
              i = source
            }
          }

        // MediaMetadataCompat's constructor consumes the parcel itself.
        2 -> MediaMetadataCompat(parcel)

        3 -> {
          // Read order must follow the parcel: the int type first, then the float value.
          val type: Int = parcel.readInt()
          val value: Float = parcel.readFloat()
          RatingCompat(type, value)
        }

        // Kinds 4 and 5 delegate fully to the types' own creators, which read the rest of the
        // parcel.
        4 -> ResultReceiver.CREATOR.createFromParcel(parcel)

        5 -> ActivityResult.CREATOR.createFromParcel(parcel)

        6 -> {
          // A null IntentSender throws here. The fill-in intent may be null, and the two flag ints
          // follow it in that order.
          val intentSender: IntentSender =
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
          val fillInIntent: Intent? =
            parcel.readParcelable<Intent>(Intent::class.java.classLoader)
          val flagsMask: Int = parcel.readInt()
          val flagsValues: Int = parcel.readInt()
          // IntentSenderRequest takes the four values in the order they were read, unlike kind 20,
          // where the order differs.
          IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
        }

        // Kinds 7 to 10 each read exactly one value whose type matches the state: a double, a
        // float, an int and a long, in that order.
        7 -> {
          val value: Double = parcel.readDouble()
          ParcelableSnapshotMutableDoubleState(value)
        }

        8 -> {
          val value: Float = parcel.readFloat()
          ParcelableSnapshotMutableFloatState(value)
        }

        9 -> {
          val value: Int = parcel.readInt()
          ParcelableSnapshotMutableIntState(value)
        }

        10 -> {
          val value: Long = parcel.readLong()
          ParcelableSnapshotMutableLongState(value)
        }

        // Kinds 11 to 18 delegate to media3 creators, except 14, which passes the parcel to the
        // CreationTime constructor.
        11 -> DrmInitData.CREATOR.createFromParcel(parcel)

        12 -> Metadata.CREATOR.createFromParcel(parcel)

        13 -> StreamKey.CREATOR.createFromParcel(parcel)

        14 -> CreationTime(parcel)

        15 -> MdtaMetadataEntry.CREATOR.createFromParcel(parcel)

        16 -> Mp4LocationData.CREATOR.createFromParcel(parcel)

        17 -> XmpData.CREATOR.createFromParcel(parcel)

        18 -> DownloadRequest.CREATOR.createFromParcel(parcel)

        // Requirements come from a single int.
        19 -> Requirements(parcel.readInt())

        20 -> {
          // The string is read before the int even though the constructor takes the code first. A
          // null string throws.
          val text: String = parcel.readString()!!
          val code: Int = parcel.readInt()
          AppInfoTable(code, text)
        }

        // Kinds 21 to 28 and the else branch delegate to the extractor metadata creators.
        21 -> EventMessage.CREATOR.createFromParcel(parcel)

        22 -> PictureFrame.CREATOR.createFromParcel(parcel)

        23 -> VorbisComment.CREATOR.createFromParcel(parcel)

        24 -> IcyHeaders.CREATOR.createFromParcel(parcel)

        25 -> IcyInfo.CREATOR.createFromParcel(parcel)

        26 -> ApicFrame.CREATOR.createFromParcel(parcel)

        27 -> BinaryFrame.CREATOR.createFromParcel(parcel)

        28 -> ChapterFrame.CREATOR.createFromParcel(parcel)

        else -> ChapterTocFrame.CREATOR.createFromParcel(parcel)
      }

    // The result is null from kind 1 when the platform creator yields null. Otherwise it is
    // whatever the chosen branch built.
    return result
  }

  /**
   * The numbering must match createFromParcel so arrays hold the same type that is created.
   */
  override fun newArray(size: Int): Array<out Any?> =
    when (kind) {
      // Each branch returns size slots, all null, typed for its kind. A negative size throws
      // NegativeArraySizeException, and zero gives an empty array.
      0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)

      1 -> arrayOfNulls<MediaDescriptionCompat>(size)

      2 -> arrayOfNulls<MediaMetadataCompat>(size)

      // The element type is written as nullable here, which changes nothing at runtime, since
      // every slot starts null.
      3 -> arrayOfNulls<RatingCompat?>(size)

      4 -> arrayOfNulls<ResultReceiver>(size)

      5 -> arrayOfNulls<ActivityResult>(size)

      6 -> arrayOfNulls<IntentSenderRequest>(size)

      7 -> arrayOfNulls<ParcelableSnapshotMutableDoubleState>(size)

      8 -> arrayOfNulls<ParcelableSnapshotMutableFloatState>(size)

      9 -> arrayOfNulls<ParcelableSnapshotMutableIntState>(size)

      10 -> arrayOfNulls<ParcelableSnapshotMutableLongState>(size)

      11 -> arrayOfNulls<DrmInitData>(size)

      12 -> arrayOfNulls<Metadata>(size)

      13 -> arrayOfNulls<StreamKey>(size)

      14 -> arrayOfNulls<CreationTime>(size)

      15 -> arrayOfNulls<MdtaMetadataEntry>(size)

      16 -> arrayOfNulls<Mp4LocationData>(size)

      17 -> arrayOfNulls<XmpData>(size)

      18 -> arrayOfNulls<DownloadRequest>(size)

      19 -> arrayOfNulls<Requirements>(size)

      20 -> arrayOfNulls<AppInfoTable>(size)

      21 -> arrayOfNulls<EventMessage>(size)

      22 -> arrayOfNulls<PictureFrame>(size)

      23 -> arrayOfNulls<VorbisComment>(size)

      24 -> arrayOfNulls<IcyHeaders>(size)

      25 -> arrayOfNulls<IcyInfo>(size)

      26 -> arrayOfNulls<ApicFrame>(size)

      27 -> arrayOfNulls<BinaryFrame>(size)

      28 -> arrayOfNulls<ChapterFrame>(size)

      else -> arrayOfNulls<ChapterTocFrame>(size)
    }
}
