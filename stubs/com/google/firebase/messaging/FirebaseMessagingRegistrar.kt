// Stands for Firebase's FirebaseMessagingRegistrar (not served): its factory is the app's ActionDispatcher(7).
package com.google.firebase.messaging

import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.FirebaseComponent

object FirebaseMessagingRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(app.bundle.ActionDispatcher(7))
    @JvmStatic fun a(container: h4_2): Any = FirebaseComponent("messaging", container)
}
