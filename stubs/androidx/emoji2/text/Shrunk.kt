// emoji2's DefaultEmojiCompatConfig helpers for API 19 (c_2) and 28 (d_2), shrunk.
package androidx.emoji2.text
open class c_2
class d_2 : c_2()

/** The AdColony heartbeat's sample (merged here by the shrinker): b its timeout, a() the last reply's time (0: none). */
class z_2(@JvmField val b: Long, private val lastReply: Long) {
    fun a() = lastReply
}
