// kotlin-reflect's DeserializedClassDescriptor (shrunk into nm): l is its deserialization context,
// w the class as a proto container.
package nm

class i_2(@JvmField val l: lm.Context, @JvmField val w: Any?)
