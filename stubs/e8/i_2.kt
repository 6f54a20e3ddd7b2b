// Coil's ImageLoaderOptions under its shortened name (c is respectCacheHeaders).
package e8

data class i_2(val a: Boolean, val b: Boolean, val c: Boolean, val d: Int, val e: Any?)
