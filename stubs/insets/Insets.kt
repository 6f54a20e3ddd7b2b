// androidx.core's window insets controllers, shrunk.
package insets
class LegacyInsetsController(val view: android.view.View)
class ModernInsetsController(@JvmField var view: android.view.View?) {
    @JvmField var controller: android.view.WindowInsetsController? = null
}
