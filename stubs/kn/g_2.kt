// kotlinx.serialization's SerializationException under its shrunk name: the tree's own
// app.serial.SerializationException, which stands for it.
package kn

typealias g_2 = app.serial.SerializationException
