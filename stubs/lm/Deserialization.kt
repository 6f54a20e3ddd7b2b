// kotlin-reflect's deserialization (serialization.deserialization, shrunk into lm): h0_2 is a
// MemberDeserializer over its context a (components b, name resolver c); k_2 the components, whose
// e loads annotations (g: of a type parameter, b: of a class member).
package lm

class h0_2(@JvmField val a: Context)

class Context(@JvmField val b: Any?, @JvmField val c: Any?)

class k_2(@JvmField val e: AnnotationLoader)

interface AnnotationLoader {
    fun g(proto: tl.q0_2, nameResolver: vl.f_2): List<Any?>
    fun b(container: Any?, proto: tl.t_2): List<Any?>
}
