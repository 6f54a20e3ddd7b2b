// Stands for Firebase's FirebaseSessionsRegistrar (not served): its factory is the app's ActionDispatcher(10).
package com.google.firebase.sessions

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object FirebaseSessionsRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(10))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("sessions", container)
}
