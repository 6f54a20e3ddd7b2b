// Shrunk media3 names the merged ActionDispatcher uses: b_2 the Format (its fields in media3's order, its
// bundle keys media3's own, I the default format), c_2 the MediaMetadata builder's fields.
package androidx.media3.common

import media.FormatBuilder

/**
 * Copies each builder field as it stands, whereas media3's Format normalizes the language code,
 * turns an unset rotation, encoder delay or padding into 0 and an unset pixel ratio into 1, gives
 * an empty list for null initialization data, and also derives a bitrate from the peak, else the
 * average, which this class lacks.
 */
class b_2(builder: FormatBuilder) : media.Bundleable {
    @JvmField val a = builder.id; @JvmField val b = builder.label; @JvmField val c = builder.language
    @JvmField val d = builder.selectionFlags; @JvmField val e = builder.roleFlags; @JvmField val f = builder.averageBitrate
    @JvmField val g = builder.peakBitrate; @JvmField val i = builder.codecs; @JvmField val j = builder.metadata
    @JvmField val k = builder.containerMimeType; @JvmField val l = builder.sampleMimeType; @JvmField val m = builder.maxInputSize
    @JvmField val n = builder.initializationData; @JvmField val o = builder.drmInitData; @JvmField val p = builder.subsampleOffsetUs
    @JvmField val q = builder.width; @JvmField val r = builder.height; @JvmField val s = builder.frameRate
    @JvmField val t = builder.rotationDegrees; @JvmField val u = builder.pixelWidthHeightRatio; @JvmField val v = builder.projectionData
    @JvmField val w = builder.stereoMode; @JvmField val x = builder.colorInfo; @JvmField val y = builder.channelCount
    @JvmField val z = builder.sampleRate; @JvmField val A = builder.pcmEncoding; @JvmField val B = builder.encoderDelay
    @JvmField val C = builder.encoderPadding; @JvmField val D = builder.accessibilityChannel; @JvmField val E = builder.tileCountHorizontal
    @JvmField val F = builder.tileCountVertical; @JvmField val G = builder.cryptoType

    companion object {
        private fun key(i: Int) = Integer.toString(i, 36)
        @JvmField val I = b_2(FormatBuilder())
        @JvmField val J = key(0); @JvmField val K = key(1); @JvmField val L = key(2); @JvmField val M = key(3); @JvmField val N = key(4)
        @JvmField val O = key(5); @JvmField val P = key(6); @JvmField val Q = key(7); @JvmField val R = key(8); @JvmField val S = key(9)
        @JvmField val T = key(10); @JvmField val U = key(11); @JvmField val V = key(12); @JvmField val W = key(13); @JvmField val X = key(14)
        @JvmField val Y = key(15); @JvmField val Z = key(16); @JvmField val a0 = key(17); @JvmField val b0 = key(18); @JvmField val c0 = key(19)
        @JvmField val d0 = key(20); @JvmField val e0 = key(21); @JvmField val f0 = key(22); @JvmField val g0 = key(23); @JvmField val h0 = key(24)
        @JvmField val i0 = key(25); @JvmField val j0 = key(26); @JvmField val k0 = key(27); @JvmField val l0 = key(28); @JvmField val m0 = key(29)
        @JvmField val n0 = key(30); @JvmField val o0 = key(31)
    }
}

class c_2 {
    @JvmField var a: CharSequence? = null; @JvmField var b: CharSequence? = null; @JvmField var c: CharSequence? = null
    @JvmField var d: CharSequence? = null; @JvmField var e: CharSequence? = null; @JvmField var f: CharSequence? = null
    @JvmField var g: CharSequence? = null; @JvmField var h: media.UserRating? = null; @JvmField var i: media.UserRating? = null
    @JvmField var j: ByteArray? = null; @JvmField var k: Int? = null; @JvmField var l: android.net.Uri? = null
    @JvmField var m: Int? = null; @JvmField var n: Int? = null; @JvmField var o: Int? = null; @JvmField var p: Boolean? = null
    @JvmField var q: Boolean? = null; @JvmField var r: Int? = null; @JvmField var s: Int? = null; @JvmField var t: Int? = null
    @JvmField var u: Int? = null; @JvmField var v: Int? = null; @JvmField var w: Int? = null; @JvmField var x: CharSequence? = null
    @JvmField var y: CharSequence? = null; @JvmField var z: CharSequence? = null; @JvmField var A: Int? = null; @JvmField var B: Int? = null
    @JvmField var C: CharSequence? = null; @JvmField var D: CharSequence? = null; @JvmField var E: CharSequence? = null
    @JvmField var F: Int? = null; @JvmField var G: android.os.Bundle? = null
}
