/*
 * Parses a version string into one sortable integer by packing up to three numeric parts in base
 * 100.
 */
package uk

/**
 * Turns a dotted version into a number that orders versions correctly:
 * major * 10000 + minor * 100 + patch. "5.6.8" gives 50608 and "5.10" gives 51000. A missing part
 * counts as 0, and each part reads only its leading digits, so "8-beta" reads as 8 and "x" as 0.
 * Parts after the third are ignored. Minor and patch are expected below 100.
 */
fun String.toVersionCode(): Int {
    val parts = trim().split(".")
    var code = 0L
    for (index in 0 until 3) {
        val digits = parts.getOrNull(index)?.trim()?.takeWhile { it.isDigit() }.orEmpty()
        // take(9) keeps each part within Long range; for example, "1234567890" reads as 123456789.
        val part = if (digits.isEmpty()) 0L else digits.take(9).toLong()
        // Each step shifts the earlier parts two digits left, so "1.2" becomes 1, then 102, then
        // 10200.
        code = code * 100 + part
    }
    // A major part too large for an Int gives Int.MAX_VALUE.
    return code.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
}
