/*
 * Holds the Super Erase switch: the value lives in DataStore, InitAppDataCoroutine starts at
 * construction, and ViewModelLoad copies values into uiState. setSuperEraseEnabled writes only to
 * DataStore, so uiState changes when a value is taken back in, not when the switch is set.
 */
package app.remove.setting

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.dataStore
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The switch shows off until a value is taken in.
 */
data class SuperEraseState(val enabled: Boolean = false)

/** The Super Erase setting, kept in the app's DataStore. */
class SettingsViewModel : ViewModel() {
    val uiState = MutableStateFlow(SuperEraseState())

    init {
        viewModelScope.launch { InitAppDataCoroutine(this@SettingsViewModel)(this) }
    }

    fun setSuperEraseEnabled(enabled: Boolean) {
        // The write runs in viewModelScope, so clearing the view model first cancels it.
        viewModelScope.launch { IxveLioApplication.context.dataStore.edit { it[SUPER_ERASE_ENABLED] = enabled } }
    }

    companion object {
        val SUPER_ERASE_ENABLED = booleanPreferencesKey("SUPER_ERASE_ENABLED")
    }
}

/** Takes each stored Super Erase value into the screen state. */
internal class ViewModelLoad(private val viewModel: SettingsViewModel) {
    /**
     * Only enabled is replaced, and update retries if the state changes during the copy.
     */
    suspend operator fun invoke(enabled: Boolean) = viewModel.uiState.update { it.copy(enabled = enabled) }
}
