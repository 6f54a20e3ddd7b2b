package app.premium2

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** A screen that works through one view model, which it builds and hands out. */
abstract class ToolLauncherViewModel : BaseActivity() {
    abstract fun getViewModel(): ViewModel
}
