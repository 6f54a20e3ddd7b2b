// A shrunk lazily computed value (xo): a computes it from its input, b holds it once computed.
package xo

class c_2(@JvmField val a: (vk.v_2) -> Any?) {
    @JvmField var b: Any? = null
}
