/*
 * Runs the anime result screen. On first creation it puts the result fragment in place and seeds
 * the view model with a copy of the picked image and the chosen effect. It then collects result
 * states that drive the progress view, error text, button enablement, an interstitial and the
 * final image. Save goes through a rewarded ad, and share sends the result file through a chooser.
 */
package ixvelio.app.remove.screen.anime.result

import ads.InterstitialAdManager
import ads.RewardedAdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.animeimage.AnimeImageResultFragment
import app.animeimage.AnimeImageState
import app.animeimage.AnimeResultState
import app.animeimage.collectResultState
import app.animeimage.showInterstitialAd
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.getUriForFile

/** Applies the anime effect (extra EXTRA_EFFECT) to the picked image through the server. */
class AnimeResultActivity : AppCompatActivity() {
    val viewModel: AnimeResultViewModel by viewModel()
    val interstitialAdManager: InterstitialAdManager by inject()
    private val rewardedAdManager: RewardedAdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anime_result)
        // Only on a fresh start. After recreation the fragment manager restores the fragment and
        // the view model keeps its state, so repeating this would replace both.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so renderResultState can find it by id
            // right away.
            supportFragmentManager.beginTransaction().replace(R.id.result_container, AnimeImageResultFragment()).commitNow()
            // Falls back to "cartoon" when the extra is missing.
            val effect = intent.getStringExtra(EXTRA_EFFECT) ?: "cartoon"
            viewModel.stateFlow.value = AnimeImageState(EnhanceImageActivity.copyPicked(this), effect)
        }
        // Collection restarts on every creation, including recreation, and stops when the
        // activity's lifecycle scope ends.
        lifecycleScope.launch { collectResultState() }
        requireViewById<Button>(R.id.btn_save).setOnClickListener { EnhanceImageActivity.saveAfterReward(this, rewardedAdManager, app.animeimage.ActionHandlerLambda(this, 0)) }
        // Does nothing unless the current result is a Success that carries a path.
        requireViewById<Button>(R.id.btn_share).setOnClickListener { resultPath()?.let(::share) }
    }

    /**
     * Null for every state other than Success.
     */
    private fun resultPath() = (viewModel.resultState.value as? AnimeResultState.Success)?.imagePath

    fun renderResultState(state: AnimeResultState) {
        // Each render sets all four controls, so no state inherits visibility or enablement from
        // the previous one.
        requireViewById<View>(R.id.progress).visibility = if (state is AnimeResultState.Loading) View.VISIBLE else View.GONE
        requireViewById<TextView>(R.id.tv_error).visibility = if (state is AnimeResultState.Error) View.VISIBLE else View.GONE
        requireViewById<View>(R.id.btn_save).isEnabled = state is AnimeResultState.Success
        requireViewById<View>(R.id.btn_share).isEnabled = state is AnimeResultState.Success
        // An interstitial is requested each time a Ready state is rendered. The Success branch
        // casts the container's fragment, which throws if the fragment is missing or of another
        // type.
        when (state) {
            is AnimeResultState.Ready -> lifecycleScope.launch { showInterstitialAd() }
            is AnimeResultState.Success ->
                (supportFragmentManager.findFragmentById(R.id.result_container) as AnimeImageResultFragment).loadImage(state.imagePath)
            else -> Unit
        }
    }

    private fun share(path: String) {
        // The image is shared as image/png through a content URI from getUriForFile. The receiving
        // app is granted read access to that URI.
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, getUriForFile(File(path))).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null chooser title lets the system use its default title.
        startActivity(Intent.createChooser(send, null))
    }

    companion object {
        /**
         * The key under which callers put the effect name when starting this activity.
         */
        const val EXTRA_EFFECT = "effect"
    }
}
