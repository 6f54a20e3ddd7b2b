// kotlin.reflect under the shrunk package rk: KProperty as the tree's Java names it (a small class
// over the real property, made by nk.ObservableProperty).
package rk

class KProperty(val property: kotlin.reflect.KProperty<*>)

