// A shrunk pair.
package holder
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
