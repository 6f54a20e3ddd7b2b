// Stands for Firebase's ExecutorsRegistrar (not served): its lazily made background (a), blocking (b) and
// lite (c) scheduled executors; its factories are the app's ActionDispatcher(1..4).
package com.google.firebase.concurrent

import com.google.firebase.components.ComponentRegistrar
import components.LazyValue
import java.util.concurrent.Executors

object ExecutorsRegistrar : ComponentRegistrar {
    @JvmField val a = LazyValue { Executors.newSingleThreadScheduledExecutor() }
    @JvmField val b = LazyValue { Executors.newSingleThreadScheduledExecutor() }
    @JvmField val c = LazyValue { Executors.newSingleThreadScheduledExecutor() }
    override fun getComponents() = (1..4).map { app.bundle.ActionDispatcher(it) }
}
