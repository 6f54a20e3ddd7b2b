/*
 * Extension helpers give the anime result fragment its image switching, reading state from the
 * host AnimeResultActivity's view model. The original comes from the picked image path, and the
 * result comes only from a Success state.
 */
package app.animeimage

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.findFragment
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

/**
 * requireActivity and the cast throw unless the fragment is attached to an AnimeResultActivity.
 */
private val AnimeImageResultFragment.viewModel get() = (requireActivity() as AnimeResultActivity).viewModel

private fun AnimeImageResultFragment.showOriginal() = viewModel.stateFlow.value.imagePath?.let(::loadImage)

/**
 * Loading, Ready and Error load nothing, so the current image stays.
 */
private fun AnimeImageResultFragment.showResult() =
    (viewModel.resultState.value as? AnimeResultState.Success)?.let { loadImage(it.imagePath) }

/** Shows the result the screen already has when the view is made again. */
fun AnimeImageResultFragment.onViewCreatedApi() = showResult()

/** The original image while the compare button is held, the result again on release. */
fun touchImageCompareApi(view: View, event: MotionEvent): Boolean {
    val fragment = view.findFragment<AnimeImageResultFragment>()
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> fragment.showOriginal()
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> fragment.showResult()
    }
    // Returning true consumes the gesture, so up and cancel still arrive, while moves change
    // nothing.
    return true
}

/** Undo goes back to the original image, redo to the effect's result. */
fun onClickUndoApi(view: View) {
    view.findFragment<AnimeImageResultFragment>().showOriginal()
}

fun onClickRedoApi(view: View) {
    view.findFragment<AnimeImageResultFragment>().showResult()
}
