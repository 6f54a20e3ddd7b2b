/*
 * Builds a Bundle that holds one string under the given key.
 */
package util

import androidx.core.os.bundleOf

object StringBuilders {
    fun singletonBundle(key: String, value: String) = bundleOf(key to value)
}
