/*
 * Shows the before and after images of a restoration. The view comes from the layout passed to the
 * constructor and is bound in onCreateView. Once the view exists, a collector started through
 * launchOnViewLifecycle pushes the activity-scoped view model's UI state into the slider.
 */
package app.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentRestorationImageResultBinding
import app.extensions.launchOnViewLifecycle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

class RestorationImageResultFragment :
    Fragment(R.layout.fragment_restoration_image_result) {

    val viewModel: RestorationViewModel by activityViewModel()
    /**
     * This is public and nullable so UiUpdateAdapter can reach it. It is cleared in onDestroyView,
     * so the adapter's requireNotNull fails if it runs after that.
     */
    var binding: FragmentRestorationImageResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?,
    ): View? = super.onCreateView(inflater, group, bundle)?.also {
        binding = FragmentRestorationImageResultBinding.bind(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        launchOnViewLifecycle {
            ImageResultStateCollector(this@RestorationImageResultFragment).run()
        }
    }

    companion object
}
