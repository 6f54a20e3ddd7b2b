// A shrunk helper that R8 gathered into this class: K(value) hands on the value it is given (the
// settings SettingsValueAction reads).
package zb

object b_2 {
    @JvmStatic
    fun <T> K(value: T): T = value
}
