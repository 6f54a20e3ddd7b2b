// kotlinx.serialization's SerialDescriptor under its shrunk name; o_2 holds SerialKind's constants.
package ln

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

/** SerialKind's constants as the shrunk form names them: d is ENUM. */
object o_2 {
    @JvmField val d: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}
