// media3's Assertions.checkArgument under the name the merged ActionDispatcher uses (hands on to media3).
package io

object Checks { @JvmStatic fun checkArgument(expression: Boolean) = androidx.media3.common.util.Assertions.checkArgument(expression) }
