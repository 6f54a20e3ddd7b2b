// kotlin-reflect's LazyJavaPackageFragment (shrunk into ml): o is its Java package, whose e is the
// package's FqName.
package ml

class v_2(@JvmField val o: JavaPackage)

class JavaPackage(@JvmField val e: yl.FqName)
