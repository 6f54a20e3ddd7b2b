/*
 * Plays the restored video in an ExoPlayer that exists only between onStart and onStop. The
 * window, position and play flag are kept across that gap, so a rebuilt player resumes where the
 * old one stopped. onViewCreated starts collecting UI state and asks the shared view model to load
 * the video. onPause and onResume only toggle playWhenReady on the current player. When playback
 * becomes ready, a delayed task hides the controls.
 */
package app.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.FragmentAnimeVideoResultBinding
import app.extensions.launchOnViewLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

class RestorationVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    val viewModel: RestorationViewModel by activityViewModel()
    private var _binding: FragmentAnimeVideoResultBinding? = null
    /**
     * Throws if read before onCreateView binds the view or after onDestroyView clears it.
     */
    val binding get() = requireNotNull(_binding)
    var player: ExoPlayer? = null
    /**
     * These three fields carry playback state from one player to the next. They are written in
     * onStop before release and applied in onStart.
     */
    var playWhenReady: Boolean = true
    var resumeWindow: Int = 0
    var resumePosition: Long = 0

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
        super.onCreateView(inflater, group, bundle)?.also {
            _binding = FragmentAnimeVideoResultBinding.bind(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onStart() {
        super.onStart()
        binding.playerView.setControllerAutoShow(false)

        val player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.setPlayer(player)
        player.playWhenReady = playWhenReady
        player.seekTo(resumeWindow, resumePosition)

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 3 is Player.STATE_READY. It can fire again after buffering, and each time it
                // launches another delayed hide.
                if (playbackState == 3) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        PlayerStartDelay(this@RestorationVideoResultFragment).run()
                    }
                }
            }
        })
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            resumePosition = it.currentPosition
            resumeWindow = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // With the field null, onPause and onResume do nothing until onStart builds a new player.
        player = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        launchOnViewLifecycle {
            VideoResultStateCollector(this@RestorationVideoResultFragment).run()
        }
        viewModel.loadVideoResult()
    }

    companion object
}
