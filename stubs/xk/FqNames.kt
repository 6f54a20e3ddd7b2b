// kotlin-reflect's StandardNames.FqNames: the annotation classes the Java descriptors map to.
package xk

import yl.FqName

object FqNames {
    @JvmField val target = FqName("kotlin.annotation.Target")
    @JvmField val retention = FqName("kotlin.annotation.Retention")
    @JvmField val deprecated = FqName("kotlin.Deprecated")
}
