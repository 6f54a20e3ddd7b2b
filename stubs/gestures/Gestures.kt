// Compose foundation's ScrollingLogic (private in the library) as the direction flag that the
// scroll-by lambda reads.
package gestures

class ScrollingLogic(val reverseDirection: Boolean)
