// kotlinx.serialization's SerialKind constants under a shrunk name (o_2).
package ln

/** SerialKind's constants as the shrunk form names them: d is ENUM. */
object o_2 {
    @JvmField val d: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}
