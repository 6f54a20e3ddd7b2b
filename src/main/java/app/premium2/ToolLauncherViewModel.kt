package app.premium2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import event.DialogResult

/** Base activity of the tool screens: the screen's view model, and the answers of its dialogs. */
abstract class ToolLauncherViewModel : AppCompatActivity() {
    abstract val viewModel: ViewModel

    open fun onEvent(result: DialogResult) {}
}
