// Firebase's component runtime pieces (not served) under the names the merged ActionDispatcher uses:
// a factory makes a component from its container, a processor lists a registrar's components,
// LazyValue makes its value on first get, QualifiedKey names a component type.
package components

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar

interface ComponentFactory { fun create(componentContainer: h4_2): Any? }

interface RegistrarProcessor { fun processRegistrar(componentRegistrar: ComponentRegistrar): List<*> }

class LazyValue<T>(create: () -> T) {
    private val value by lazy(create)
    fun get(): T = value
}

class QualifiedKey(@JvmField val type: Class<*>) {
    companion object { @JvmStatic fun unqualified(type: Class<*>) = QualifiedKey(type) }
}
