/*
 * Copies the picked image to a cache file once, stores its path in the view model's saved state,
 * and asks for the enhance mode before any work starts. The view model's uiState then drives the
 * spinner, the save button and the shown result. Saving goes through saveAfterReward, which lets
 * premium users skip the ad.
 */
package ixvelio.app.remove.screen.enhance

import ads.RewardedAdManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.animeimage.ActionHandlerLambda
import app.premium.PremiumManager
import app.remove.enhance.EnhanceViewModel
import app.share.EnhanceModeDialogHost
import ixvelio.app.remove.R
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Enhances the picked image (the intent's data) through the server, free or pro as the user picks, and saves the result. */
class EnhanceImageActivity : AppCompatActivity() {
    val viewModel: EnhanceViewModel by viewModel()
    private val rewardedAdManager: RewardedAdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enhance_image)
        val result = requireViewById<ImageView>(R.id.iv_result)
        val progress = requireViewById<View>(R.id.progress)
        val save = requireViewById<Button>(R.id.btn_save)
        // On recreation the path is already in the saved state, so neither the copy nor the dialog
        // repeats.
        if (savedInstanceState == null) {
            val picked = copyPicked(this)
            viewModel.savedStateHandle[EnhanceViewModel.IMAGE_PATH] = picked
            // The first callback starts enhancing; the second, finish, ends the screen.
            EnhanceModeDialogHost(this, viewModel.imageStorage.decodeBitmap(picked), { viewModel.enhanceImage() }, ::finish).show()
        }
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // Save needs a finished result and no work in progress.
                save.isEnabled = !state.isLoading && state.editedImagePath != null
                state.editedImagePath?.let { result.setImageBitmap(viewModel.imageStorage.decodeBitmap(it)) }
            }
        }
        save.setOnClickListener { saveAfterReward(this, rewardedAdManager, ActionHandlerLambda(this, 3)) }
    }

    companion object {
        /** Copies the intent's image into the app's files; tools take it from there. */
        fun copyPicked(activity: AppCompatActivity): String {
            val file = File.createTempFile("picked_", ".img", activity.cacheDir)
            // createTempFile gives a new unique name in the cache directory on each call. The
            // intent must carry data that opens as a stream, or the !! throws.
            activity.contentResolver.openInputStream(activity.intent.data!!)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            return file.path
        }

        /** Premium users save at once; others after a rewarded ad: [onResult] gets whether it was watched to its end. */
        fun saveAfterReward(activity: Activity, ads: RewardedAdManager, onResult: (Boolean) -> Any?) {
            // The ad's callback passes the watched flag straight through; premium goes straight to
            // true with no ad.
            if (PremiumManager.isPremium()) onResult(true) else ads.show(activity) { onResult(it) }
        }
    }
}
