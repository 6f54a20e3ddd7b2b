// Stands for Firebase's TransportRegistrar (not served): its factory is the app's ActionDispatcher(5).
package com.google.firebase.datatransport

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object TransportRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(5))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("transport", container)
}
