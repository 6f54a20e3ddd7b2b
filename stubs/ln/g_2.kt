// kotlinx.serialization's SerialDescriptor under its shrunk name.
package ln

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
