/*
 * Small function objects that link the editor's widgets to EditBackgroundViewModel. They either
 * read from the server through the view model's apiService or change one field of uiState with
 * update. Because update applies its change atomically, writes from several coroutines do not
 * overwrite each other's fields.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ads.RewardedAdManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.get
import transform.TransformInfo

/** The server's backgrounds. */
class LoadBackgroundsFromServer(private val viewModel: EditBackgroundViewModel) : suspend () -> ixvelio.app.remove.data.BackgroundResponse {
    override suspend fun invoke() = viewModel.apiService.getBackgrounds()
}

/** A picked tab shows its category's backgrounds. */
class TabSelectionListener(private val fragment: EditBackgroundFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Stores the tab's zero-based position as selectedIndex; unselecting or reselecting a tab
     * changes nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.viewModel.uiState.update { it.copy(selectedIndex = tab.position) }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** Index 0: the download was chosen; a rewarded ad runs, and its result goes to EditBackgroundCallback. */
class EditBackgroundAction(private val fragment: EditBackgroundFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        // The ad manager is fetched from Koin on each call, and the ad's outcome goes to
        // EditBackgroundCallback with 2.
        fragment.get<RewardedAdManager>().show(fragment.requireActivity(), EditBackgroundCallback(fragment, 2))
    }
}

/** The object layer's listener: the fragment it reports to and the layer's last transform. */
class EditBackgroundListener(val fragment: EditBackgroundFragment) : (TransformInfo) -> Unit {
    var payload: TransformInfo? = null

    override fun invoke(transform: TransformInfo) {
        // Keeps the latest transform so it can be read back from this listener later.
        payload = transform
        // The write runs on the fragment's lifecycle scope, so it is bound to the fragment's
        // lifetime.
        fragment.lifecycleScope.launch(block = EditBackgroundBlock(fragment, transform, null))
    }
}

/** Stores the subject's move as the foreground transform that the save applies. */
class EditBackgroundBlock(private val fragment: EditBackgroundFragment, private val transform: TransformInfo?, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the whole foreground transform; a null transform clears it.
        fragment.viewModel.uiState.update { it.copy(foregroundTransform = transform) }
    }
}
