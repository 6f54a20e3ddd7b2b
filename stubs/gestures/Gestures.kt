// Compose foundation's scroll types under the tree's names; ScrollingLogic (private in the
// library) as the direction flag that the scroll-by lambda reads.
package gestures

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope

class ScrollingLogic(val reverseDirection: Boolean)
