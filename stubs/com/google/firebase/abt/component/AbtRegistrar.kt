// Stands for Firebase's AbtRegistrar (not served): its factory is the app's ActionDispatcher(0).
package com.google.firebase.abt.component

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object AbtRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(0))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("abt", container)
}
