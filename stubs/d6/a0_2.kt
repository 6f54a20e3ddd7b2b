// kotlin-reflect's LazyJavaResolverContext as the shrunk form keeps it: b, its components.
package d6

class a0_2(@JvmField val b: Any?)
