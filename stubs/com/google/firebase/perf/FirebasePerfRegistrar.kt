// Stands for Firebase's FirebasePerfRegistrar (not served): its factory is the app's ActionDispatcher(8).
package com.google.firebase.perf

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object FirebasePerfRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(8))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("perf", container)
}
