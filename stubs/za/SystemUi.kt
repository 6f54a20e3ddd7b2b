// Stand-in for accompanist's system UI controller (not served): c_2.a remembers the controller of the
// window the composition is in, a_2.a sets both system bars' colour and whether their icons are dark.
package za

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import m0.call

class a_2(val window: Window?, val view: android.view.View) {
    companion object {
        @JvmStatic
        fun a(controller: a_2, color: Long, darkIcons: Boolean) {
            val window = controller.window ?: return
            // The colour is set as given, whereas accompanist's controller darkens it when dark
            // icons are asked for but the system cannot draw them.
            window.statusBarColor = Color(color.toULong()).toArgb()
            window.navigationBarColor = window.statusBarColor
            WindowCompat.getInsetsController(window, controller.view).run {
                isAppearanceLightStatusBars = darkIcons
                isAppearanceLightNavigationBars = darkIcons
            }
        }
    }
}

object c_2 {
    @JvmStatic
    fun a(composer: Composer): a_2 = composer.call {
        val view = LocalView.current
        androidx.compose.runtime.remember(view) {
            var context = view.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            a_2((context as? Activity)?.window, view)
        }
    }
}
