// kotlin-reflect's metadata protobuf messages (shrunk into tl): q0_2 a type parameter, t_2 an enum
// entry; each carries its message's fields.
package tl

open class q0_2(@JvmField val fields: Map<Int, Any?> = emptyMap())

open class t_2(@JvmField val fields: Map<Int, Any?> = emptyMap())
