// kotlin.reflect.KProperty under its shrunk name, as the Epoxy holders' view delegates are handed
// it: only the property's name.
package common

class KProperty(val name: String)
