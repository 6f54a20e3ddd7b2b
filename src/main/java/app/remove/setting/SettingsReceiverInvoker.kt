package app.remove.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsReceiverInvoker(private val receiver: SettingsViewModel) : (Boolean) -> Unit {

    /**
     * Each call starts its own coroutine, which is cancelled when the view model is cleared.
     */
    override fun invoke(param: Boolean) {
        receiver.viewModelScope.launch {
            receiver.setSuperEraseEnabled(param)
        }
    }
}
