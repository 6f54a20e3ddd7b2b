// emoji2's DefaultEmojiCompatConfig helpers for API 19 (c_2) and 28 (d_2), shrunk.
package androidx.emoji2.text
open class c_2
class d_2 : c_2()
