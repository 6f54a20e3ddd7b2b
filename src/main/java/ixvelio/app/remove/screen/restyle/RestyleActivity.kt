/*
 * Shows the restyle screen. On first creation it copies the picked image to input_image in the
 * view model's storage directory, and render redraws the whole screen from one RestyleUiState. The
 * loading layer, credits, error text and retry button follow the state's fields; the image shows
 * either the output or the input; and the style list is rebuilt as Epoxy models on every render.
 * Back asks for confirmation first, and the download dialog's choice saves after a rewarded ad.
 */
package ixvelio.app.remove.screen.restyle

import ads.RewardedAdManager
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.lambda.MultiModeLambda
import app.share.ConfirmDialogHost
import databinding.ActivityRestyleBinding
import dialog.DownloadEnhanceImageFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import restyle.CancelClickHandler
import restyle.RestyleClickHandler
import restyle.RestyleLifecycleCollector
import restyle.RestyleUiState
import restyle.RestyleViewModel

/** Restyles the picked image (the intent's data) in a style chosen from the server's list. */
class RestyleActivity : AppCompatActivity() {
    val viewModel: RestyleViewModel by viewModel()
    private val rewardedAdManager: RewardedAdManager by inject()
    lateinit var binding: ActivityRestyleBinding
    /**
     * The getter rebuilds the file from storageDir on each use; the name is fixed, so each new
     * pick overwrites the last input.
     */
    private val input get() = File(viewModel.imageStore.storageDir(), "input_image")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            // Copies only on first creation, so after recreation the earlier file is reused; the
            // !! calls throw if the intent has no data or the stream cannot be opened.
            contentResolver.openInputStream(intent.data!!)!!.use { picked -> input.outputStream().use { picked.copyTo(it) } }
        }
        binding.btnSave.setOnClickListener { RestyleClickHandler(this, 1)() }
        // Retry runs the action carried by the current error with the view model; with no error,
        // or an error without an action, nothing runs.
        binding.btnRetry.setOnClickListener { viewModel.state.value.error?.action?.invoke(viewModel) }
        // The download choice saves after a rewarded ad.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? DownloadEnhanceImageFragment)?.callback =
                { EnhanceImageActivity.saveAfterReward(this, rewardedAdManager, app.animeimage.ActionHandlerLambda(this, 18)) }
        }
        // Registered with this activity as owner, so it is removed when the activity is destroyed;
        // while active it takes over back, which then only shows the dialog.
        onBackPressedDispatcher.addCallback(this) {
            ConfirmDialogHost(this@RestyleActivity, null, getString(R.string.restyle_back_popup), getString(R.string.restyle_back_popup_ok), null,
                { RestyleClickHandler(this@RestyleActivity, 0)() }, { CancelClickHandler() }).show()
        }
        // The collector runs in lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch { RestyleLifecycleCollector(this@RestyleActivity).collect() }
    }

    fun render(state: RestyleUiState) {
        binding.layoutLoading.isVisible = state.isLoading
        // A null message id clears the text.
        binding.tvLoading.text = state.loadingMessage?.let(::getString)
        binding.tvCredits.text = state.credits?.let { getString(R.string.restyle_credits, it) }
        binding.tvError.isVisible = state.error != null
        binding.btnRetry.isVisible = state.error != null
        binding.tvError.text = state.error?.let { getString(R.string.restyle_error, it.code) }
        // The input is shown when showOriginal is set or no output exists yet, meaning the output
        // path is empty.
        val shown = if (state.showOriginal || state.outputImagePath.isEmpty()) input.path else state.outputImagePath
        // decodeFile gives null for a missing or unreadable file, and a null bitmap clears the
        // image.
        binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(shown))
        // The style list's Epoxy models (MultiModeLambda's effect-list mode), selected by style id.
        binding.layoutStyles.withModels { MultiModeLambda(state.styles, state.selectedStyleId, this@RestyleActivity, 9)(this) }
    }
}
