// media3's Bundleable objects (MediaItem and its configurations, MediaMetadata, AdPlaybackState, ColorInfo,
// ratings, StreamKey, PlaybackParameters) under the names the merged ActionDispatcher uses. Their keys are
// media3's own, so a bundle from the served library's toBundle() reads back; each CREATOR is the app's
// ActionDispatcher of the kind that decodes that object.
package media

import android.net.Uri
import android.os.Bundle
import app.bundle.ActionDispatcher
import collect.FrozenArrayList
import collect.FrozenList
import collect.FrozenMap

/**
 * Declares no members here, unlike media3's Bundleable, which requires toBundle(); nothing in
 * these classes writes a bundle, they only hold the keys and the decoders.
 */
interface Bundleable

fun interface BundleCreator { fun fromBundle(bundle: Bundle): Bundleable }

private fun key(i: Int): String = Integer.toString(i, 36)

class GroupState(@JvmField val adsId: Any?, @JvmField val groups: Array<MediaGroup>, @JvmField val positionUs: Long, @JvmField val durationUs: Long, @JvmField val skippedCount: Int) : Bundleable {
    companion object {
        @JvmField val KEY_GROUPS = key(1); @JvmField val KEY_POSITION_US = key(2); @JvmField val KEY_DURATION_US = key(3); @JvmField val KEY_SKIPPED_COUNT = key(4)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(9)
    }
}

class MediaGroup(@JvmField val timeUs: Long, @JvmField val count: Int, @JvmField val originalCount: Int, @JvmField val states: IntArray, @JvmField val uris: Array<Uri>, @JvmField val durationsUs: LongArray, @JvmField val contentDurationUs: Long, @JvmField val serverSide: Boolean) : Bundleable {
    companion object {
        @JvmField val KEY_TIME_US = key(0); @JvmField val KEY_COUNT = key(1); @JvmField val KEY_URIS = key(2); @JvmField val KEY_STATES = key(3); @JvmField val KEY_DURATIONS_US = key(4)
        @JvmField val KEY_CONTENT_DURATION_US = key(5); @JvmField val KEY_SERVER_SIDE = key(6); @JvmField val KEY_ORIGINAL_COUNT = key(7)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(10)
    }
}

class ColorDescription(@JvmField val space: Int, @JvmField val range: Int, @JvmField val transfer: Int, @JvmField val hdrInfo: ByteArray?) : Bundleable {
    companion object {
        @JvmField val KEY_SPACE = key(0); @JvmField val KEY_RANGE = key(1); @JvmField val KEY_TRANSFER = key(2); @JvmField val KEY_HDR_INFO = key(3)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(12)
    }
}

/** media3's Format.Builder with its defaults; androidx.media3.common.b_2 is the Format it builds. */
class FormatBuilder {
    @JvmField var id: String? = null; @JvmField var label: String? = null; @JvmField var language: String? = null
    @JvmField var selectionFlags = 0; @JvmField var roleFlags = 0; @JvmField var averageBitrate = -1; @JvmField var peakBitrate = -1
    @JvmField var codecs: String? = null; @JvmField var metadata: androidx.media3.common.Metadata? = null
    @JvmField var containerMimeType: String? = null; @JvmField var sampleMimeType: String? = null; @JvmField var maxInputSize = -1
    @JvmField var initializationData: List<*>? = null; @JvmField var drmInitData: androidx.media3.common.DrmInitData? = null
    @JvmField var subsampleOffsetUs = Long.MAX_VALUE; @JvmField var width = -1; @JvmField var height = -1; @JvmField var frameRate = -1f
    @JvmField var rotationDegrees = 0; @JvmField var pixelWidthHeightRatio = 1f; @JvmField var projectionData: ByteArray? = null
    @JvmField var stereoMode = -1; @JvmField var colorInfo: ColorDescription? = null; @JvmField var channelCount = -1; @JvmField var sampleRate = -1
    @JvmField var pcmEncoding = -1; @JvmField var encoderDelay = 0; @JvmField var encoderPadding = 0; @JvmField var accessibilityChannel = -1
    @JvmField var tileCountHorizontal = -1; @JvmField var tileCountVertical = -1; @JvmField var cryptoType = 0
}

abstract class UserRating : Bundleable {
    companion object {
        /**
         * The CREATOR below sends every stored type but 1 to ActionDispatcher kind 16, so a
         * missing type (-1), a star rating (2) or a thumb rating (3) goes there too; media3's
         * Rating.fromBundle decodes star and thumb ratings by their own classes and throws
         * IllegalArgumentException on an unknown type.
         */
        @JvmField val KEY_TYPE = key(0)
        /** Picks the rating's own decoder by its stored type (0 boolean, 1 score), as media3's Rating.fromBundle. */
        @JvmField val CREATOR = BundleCreator { ActionDispatcher(if (it.getInt(KEY_TYPE, -1) == 1) 27 else 16).fromBundle(it) }
    }
}

class BooleanRating private constructor(@JvmField val rated: Boolean, @JvmField val value: Boolean) : UserRating() {
    constructor() : this(false, false)
    constructor(value: Boolean) : this(true, value)
    companion object { @JvmField val KEY_RATED = key(1); @JvmField val KEY_VALUE = key(2) }
}

/**
 * Any score is taken here, where media3's PercentageRating(percent) rejects a value outside 0 to
 * 100; only the no-argument form gives the unset -1.
 */
class ScoreRating(@JvmField val score: Float) : UserRating() {
    constructor() : this(-1f)
    companion object { @JvmField val KEY_SCORE = key(1) }
}

class MediaEntry(@JvmField val id: String, @JvmField val clipping: ClippingSpec, @JvmField val localConfig: LocalConfig?, @JvmField val liveConfig: LiveConfig, @JvmField val info: MediaInfo, @JvmField val requestInfo: RequestInfo) : Bundleable {
    companion object {
        @JvmField val KEY_ID = key(0); @JvmField val KEY_LIVE_CONFIG = key(1); @JvmField val KEY_METADATA = key(2); @JvmField val KEY_CLIPPING = key(3)
        @JvmField val KEY_REQUEST = key(4); @JvmField val KEY_LOCAL_CONFIG = key(5)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(17)
    }
}

class LiveConfig(@JvmField val targetOffsetMs: Long, @JvmField val minOffsetMs: Long, @JvmField val maxOffsetMs: Long, @JvmField val minSpeed: Float, @JvmField val maxSpeed: Float) : Bundleable {
    companion object {
        @JvmField val KEY_TARGET_OFFSET_MS = key(0); @JvmField val KEY_MIN_OFFSET_MS = key(1); @JvmField val KEY_MAX_OFFSET_MS = key(2)
        @JvmField val KEY_MIN_SPEED = key(3); @JvmField val KEY_MAX_SPEED = key(4)
        @JvmField val UNSET = LiveConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(21)
    }
}

/**
 * Plain fields with no checks: a negative startMs, or a negative endMs other than Long.MIN_VALUE,
 * is kept, where media3's ClippingConfiguration.Builder setters reject both.
 */
class ClippingBuilder {
    @JvmField var startMs = 0L; @JvmField var endMs = Long.MIN_VALUE
    @JvmField var relativeToLive = false; @JvmField var relativeToDefault = false; @JvmField var startsAtKeyFrame = false
}

open class ClippingConfig(builder: ClippingBuilder) : Bundleable {
    @JvmField val startMs = builder.startMs; @JvmField val endMs = builder.endMs
    @JvmField val relativeToLive = builder.relativeToLive; @JvmField val relativeToDefault = builder.relativeToDefault
    @JvmField val startsAtKeyFrame = builder.startsAtKeyFrame
    companion object {
        @JvmField val KEY_START_MS = key(0); @JvmField val KEY_END_MS = key(1); @JvmField val KEY_RELATIVE_TO_LIVE = key(2)
        @JvmField val KEY_RELATIVE_TO_DEFAULT = key(3); @JvmField val KEY_STARTS_AT_KEY_FRAME = key(4)
        @JvmField val DEFAULT = ClippingConfig(ClippingBuilder())
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(19)
    }
}

class ClippingSpec(builder: ClippingBuilder) : ClippingConfig(builder) {
    companion object { @JvmField val UNSET = ClippingSpec(ClippingBuilder()) }
}

class RequestInfo(builder: androidx.appcompat.app.c_2) : Bundleable {
    @JvmField val uri = builder.b; @JvmField val query = builder.c; @JvmField val extras = builder.d
    companion object {
        @JvmField val KEY_URI = key(0); @JvmField val KEY_QUERY = key(1); @JvmField val KEY_EXTRAS = key(2)
        @JvmField val EMPTY = RequestInfo(androidx.appcompat.app.c_2(9, 0))
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(24)
    }
}

class LocalConfig(@JvmField val uri: Uri, @JvmField val mimeType: String?, @JvmField val drm: DrmConfig?, @JvmField val ads: AdsConfig?, @JvmField val streamKeys: FrozenArrayList<*>, @JvmField val cacheKey: String?, @JvmField val subtitles: FrozenArrayList<*>, @JvmField val tag: Any?) : Bundleable {
    companion object {
        @JvmField val KEY_URI = key(0); @JvmField val KEY_MIME_TYPE = key(1); @JvmField val KEY_DRM = key(2); @JvmField val KEY_ADS = key(3)
        @JvmField val KEY_STREAM_KEYS = key(4); @JvmField val KEY_CACHE_KEY = key(5); @JvmField val KEY_SUBTITLES = key(6)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(22)
    }
}

class AdsConfig(builder: androidx.appcompat.widget.a0_2) : Bundleable {
    @JvmField val tagUri = builder.b as Uri
    companion object { @JvmField val KEY_TAG_URI = key(0); @JvmField val CREATOR: BundleCreator = ActionDispatcher(18) }
}

class DrmBuilder {
    @JvmField var scheme: java.util.UUID? = null; @JvmField var licenseUri: Uri? = null; @JvmField var headers: FrozenMap<*, *>? = null
    @JvmField var multiSession = false; @JvmField var playClear = false; @JvmField var forceDefaultUri = false
    @JvmField var trackTypes: FrozenList<*>? = null; @JvmField var keySetId: ByteArray? = null
}

/**
 * Copies the builder as it stands: a null scheme, or forceDefaultUri with a null licenseUri, is
 * accepted, where media3's DrmConfiguration constructor fails on both.
 */
class DrmConfig(builder: DrmBuilder) : Bundleable {
    @JvmField val scheme = builder.scheme; @JvmField val licenseUri = builder.licenseUri; @JvmField val headers = builder.headers
    @JvmField val multiSession = builder.multiSession; @JvmField val playClear = builder.playClear; @JvmField val forceDefaultUri = builder.forceDefaultUri
    @JvmField val trackTypes = builder.trackTypes; @JvmField val keySetId = builder.keySetId
    companion object {
        @JvmField val KEY_SCHEME = key(0); @JvmField val KEY_LICENSE_URI = key(1); @JvmField val KEY_HEADERS = key(2); @JvmField val KEY_MULTI_SESSION = key(3)
        @JvmField val KEY_PLAY_CLEAR = key(4); @JvmField val KEY_FORCE_DEFAULT_URI = key(5); @JvmField val KEY_TRACK_TYPES = key(6); @JvmField val KEY_KEY_SET_ID = key(7)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(20)
    }
}

class SubtitleBuilder {
    @JvmField var uri: Uri? = null; @JvmField var mimeType: String? = null; @JvmField var language: String? = null
    @JvmField var selectionFlags = 0; @JvmField var roleFlags = 0; @JvmField var label: String? = null; @JvmField var id: String? = null
}

class SubtitleConfig(builder: SubtitleBuilder) : Bundleable {
    @JvmField val uri = builder.uri; @JvmField val mimeType = builder.mimeType; @JvmField val language = builder.language
    @JvmField val selectionFlags = builder.selectionFlags; @JvmField val roleFlags = builder.roleFlags; @JvmField val label = builder.label; @JvmField val id = builder.id
    companion object {
        @JvmField val KEY_URI = key(0); @JvmField val KEY_MIME_TYPE = key(1); @JvmField val KEY_LANGUAGE = key(2); @JvmField val KEY_SELECTION_FLAGS = key(3)
        @JvmField val KEY_ROLE_FLAGS = key(4); @JvmField val KEY_LABEL = key(5); @JvmField val KEY_ID = key(6)
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(25)
    }
}

/** media3's MediaMetadata: the values its builder (androidx.media3.common.c_2) was given. */
class MediaInfo(@JvmField val values: androidx.media3.common.c_2) : Bundleable {
    companion object {
        @JvmField val KEY_TITLE = key(0); @JvmField val KEY_ARTIST = key(1); @JvmField val KEY_ALBUM_TITLE = key(2); @JvmField val KEY_ALBUM_ARTIST = key(3)
        @JvmField val KEY_DISPLAY_TITLE = key(4); @JvmField val KEY_SUBTITLE = key(5); @JvmField val KEY_DESCRIPTION = key(6); @JvmField val KEY_USER_RATING = key(8)
        @JvmField val KEY_OVERALL_RATING = key(9); @JvmField val KEY_ARTWORK_DATA = key(10); @JvmField val KEY_ARTWORK_URI = key(11); @JvmField val KEY_TRACK_NUMBER = key(12)
        @JvmField val KEY_TOTAL_TRACKS = key(13); @JvmField val KEY_FOLDER_TYPE = key(14); @JvmField val KEY_PLAYABLE = key(15); @JvmField val KEY_RECORDING_YEAR = key(16)
        @JvmField val KEY_RECORDING_MONTH = key(17); @JvmField val KEY_RECORDING_DAY = key(18); @JvmField val KEY_RELEASE_YEAR = key(19); @JvmField val KEY_RELEASE_MONTH = key(20)
        @JvmField val KEY_RELEASE_DAY = key(21); @JvmField val KEY_WRITER = key(22); @JvmField val KEY_COMPOSER = key(23); @JvmField val KEY_CONDUCTOR = key(24)
        @JvmField val KEY_DISC_NUMBER = key(25); @JvmField val KEY_TOTAL_DISCS = key(26); @JvmField val KEY_GENRE = key(27); @JvmField val KEY_COMPILATION = key(28)
        @JvmField val KEY_ARTWORK_TYPE = key(29); @JvmField val KEY_STATION = key(30); @JvmField val KEY_MEDIA_TYPE = key(31); @JvmField val KEY_BROWSABLE = key(32)
        @JvmField val KEY_EXTRAS = key(1000)
        @JvmField val EMPTY = MediaInfo(androidx.media3.common.c_2())
        @JvmField val CREATOR: BundleCreator = ActionDispatcher(26)
    }
}

/** media3's StreamKey, handing on to the served class. */
class StreamKey(periodIndex: Int, groupIndex: Int, streamIndex: Int) : Bundleable {
    @JvmField val key = androidx.media3.common.StreamKey(periodIndex, groupIndex, streamIndex)
    companion object { @JvmField val d = key(0); @JvmField val e = key(1); @JvmField val f = key(2) }
}

/** media3's PlaybackParameters, handing on to the served class. */
class RateParameters(speed: Float, pitch: Float) : Bundleable {
    @JvmField val parameters = androidx.media3.common.PlaybackParameters(speed, pitch)
    companion object { @JvmField val KEY_SPEED = key(0); @JvmField val KEY_PITCH = key(1); @JvmField val CREATOR: BundleCreator = ActionDispatcher(11) }
}
