package app.premium2

import androidx.lifecycle.ViewModel
import base.BaseActivity
import event.DialogResult

/** A screen that works through one view model, which it builds and hands out, and takes the answers of its dialogs. */
abstract class ToolLauncherViewModel : BaseActivity() {
    abstract override fun getViewModel(): ViewModel

    open fun onEvent(result: DialogResult) {}
}
