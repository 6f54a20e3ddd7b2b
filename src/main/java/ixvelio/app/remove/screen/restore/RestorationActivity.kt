/*
 * Hosts image restoration. On first creation it copies the picked image into the view model's
 * input, then wires the media buttons, retry and the watch-ad button to the view model.
 * RestoreStateCollector runs while the activity is at least started. The public methods let other
 * code show or hide the error line and place the image result, a fragment kept in media_container
 * under a fixed tag.
 */
package ixvelio.app.remove.screen.restore

import ads.RewardedAdManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.MediaType
import app.restore.RestorationImageResultFragment
import app.restore.RestorationViewModel
import app.restore.RestoreStateCollector
import app.restore.ReturnFlagLambda
import databinding.ActivityRestorationBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Restores the picked image (the intent's data) through the server: image and video results. */
class RestorationActivity : AppCompatActivity() {
    val viewModel: RestorationViewModel by viewModel()
    private val rewardedAdManager: RewardedAdManager by inject()
    lateinit var binding: ActivityRestorationBinding
    /** Premium saves are not counted. */
    val skipSaveCount get() = viewModel.isPremiumFeature("restoration")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestorationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Copies the input only on first creation, because after recreation the view model still
        // holds it.
        if (savedInstanceState == null) viewModel.inputState.value = EnhanceImageActivity.copyPicked(this)
        // The video button is shown only when video is enabled.
        binding.buttonVideo.isVisible = ReturnFlagLambda.VIDEO_ENABLED()
        binding.buttonImage.setOnClickListener { viewModel.showMedia(MediaType.IMAGE) }
        binding.buttonVideo.setOnClickListener { viewModel.showMedia(MediaType.VIDEO) }
        binding.btnRetry.setOnClickListener { viewModel.retry() }
        binding.layoutWatchAdsToProcess.root.setOnClickListener {
            // The watch-ad button saves after a rewarded ad.
            EnhanceImageActivity.saveAfterReward(this, rewardedAdManager, app.animeimage.ActionHandlerLambda(this, 17))
        }
        // The collector is cancelled when the activity stops and restarted each time it starts.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { RestoreStateCollector(this@RestorationActivity).run() } }
    }

    fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.isVisible = true
    }

    fun hideError() {
        binding.tvError.isVisible = false
    }

    fun showImageResult() {
        // The tag check keeps an existing result fragment, including one the fragment manager
        // restored after recreation, from being replaced by a new one.
        if (supportFragmentManager.findFragmentByTag(IMAGE_TAG) == null) {
            // commitAllowingStateLoss lets the swap run even after state has been saved, in which
            // case the change is not kept if the activity is recreated.
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, RestorationImageResultFragment(), IMAGE_TAG)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val IMAGE_TAG = "RestorationImageResultFragment"
    }
}
