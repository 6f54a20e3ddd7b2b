// kotlin.properties.ObservableProperty under the shrunk package nk: hands afterChange on with the
// property as rk.KProperty, the form the tree's Java subclasses override.
package nk

abstract class ObservableProperty(initialValue: Any?) : kotlin.properties.ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: Any?, newValue: Any?) =
        afterChange(rk.KProperty(property), oldValue, newValue)

    abstract fun afterChange(property: rk.KProperty, oldValue: Any?, newValue: Any?)
}
