/*
 * Shows a result image and wires its edit buttons: onCreateView binds the view the superclass
 * inflates from the constructor's layout, and onViewCreated attaches the compare, undo and redo
 * handlers before calling onViewCreatedApi. loadImage draws a file into vSnapPad through a Coil
 * loader, and onDestroyView drops the binding.
 */
package app.animeimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.request.ImageRequest
import databinding.AnimeImageResultBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultViewModel

class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {

    companion object {

        internal const val INITIAL_INDEX = 0
    }

    private var binding: AnimeImageResultBinding? = null
    private val vm by activityViewModel<AnimeResultViewModel>()

    /**
     * Throws IllegalArgumentException before onCreateView or after onDestroyView, so loadImage and
     * the handlers must run only while the view exists.
     */
    private val _binding: AnimeImageResultBinding
        get() = requireNotNull(binding)

    fun loadImage(imagePath: String) {
        with(_binding.vSnapPad) {
            engine.c()
            val file = File(imagePath)
            val imageLoader = requireContext().imageLoader.newBuilder().b().build()
            // The request is enqueued, so the image appears in vSnapPad after loadImage has
            // returned.
            imageLoader.enqueue(ImageRequest.Builder(context).data(file).target(this).build())
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the superclass inflates no view, the binding stays null.
        val view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState) ?: return null
        binding = AnimeImageResultBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.btnCompare.setOnTouchListener(::touchImageCompareApi)
        _binding.btnUndo.setOnClickListener(::onClickUndoApi)
        _binding.btnRedo.setOnClickListener(::onClickRedoApi)
        onViewCreatedApi()
    }
}
