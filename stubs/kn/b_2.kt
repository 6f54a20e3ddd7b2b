// kotlinx.serialization's SerializationStrategy under its shrunk name.
package kn

typealias b_2<T> = kotlinx.serialization.SerializationStrategy<T>
