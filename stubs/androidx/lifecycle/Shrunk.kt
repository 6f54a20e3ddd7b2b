// lifecycle's Lifecycle (r_2) and LifecycleOwner (a0_2) under shrunk names.
package androidx.lifecycle
abstract class r_2 : Lifecycle()
interface a0_2 { fun getLifecycle(): r_2 }
