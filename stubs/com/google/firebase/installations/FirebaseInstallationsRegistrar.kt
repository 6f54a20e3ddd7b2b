// Stands for Firebase's FirebaseInstallationsRegistrar (not served): its factory is the app's ActionDispatcher(6).
package com.google.firebase.installations

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object FirebaseInstallationsRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(6))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("installations", container)
}
