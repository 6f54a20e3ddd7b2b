// A shrunk string join helper.
package strings
object BooleanHashHelper { @JvmStatic fun join(a: String, b: String, c: String) = a + b + c }
