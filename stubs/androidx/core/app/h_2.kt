// A shrunk holder of androidx.core: b is its context.
package androidx.core.app
class h_2(@JvmField val b: Any)
