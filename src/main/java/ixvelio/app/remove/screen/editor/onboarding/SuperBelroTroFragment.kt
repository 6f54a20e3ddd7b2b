/*
 * Shows the removal result over the editor and drives it from the activity's shared result state.
 * Close, new pick and unlock go through SuperBelroTroClickListener, each with its own kind value,
 * while save calls save on the state directly. Every state value goes to SaveStateCollector, and
 * the unlocked flow enables save and hides unlock once it is true.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.RewardedAdManager
import app.belrotro.OnboardingUiState
import app.belrotro.ResultUiState
import app.belrotro.SaveStateCollector
import app.belrotro.SuperBelroTroClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerCallback
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The object-removal result: before and after, save (after a reward ad unless premium), a new photo, close. */
class SuperBelroTroFragment : Fragment() {
    class Binding(val root: View) {
        /**
         * findViewById with !! makes a missing view fail as soon as the binding is built in
         * onCreateView.
         */
        @JvmField val imageBefore: ImageView = root.findViewById<ImageView>(R.id.imageBefore)!!
        @JvmField val imageAfter: ImageView = root.findViewById<ImageView>(R.id.imageAfter)!!
    }

    /**
     * Set in onCreateView; getBinding throws when called before that.
     */
    private var binding: Binding? = null
    private val rewardedAds: RewardedAdManager by inject()
    /**
     * activityViewModel shares the instance that the editor activity filled before adding this
     * fragment.
     */
    @JvmField
    val viewModel: Lazy<OnboardingUiState> = activityViewModel<OnboardingUiState>()

    /** The unlock button's reward-ad launcher. */
    @JvmField
    var pickerCallback: ImagePickerCallback? = null

    fun getBinding(): Binding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_super_belro_tro, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnCloseResult)!!.setOnClickListener(SuperBelroTroClickListener(this, 0))
        view.findViewById<Button>(R.id.btnNewPick)!!.setOnClickListener(SuperBelroTroClickListener(this, 1))
        val save = view.findViewById<Button>(R.id.btnSave)!!
        val unlock = view.findViewById<Button>(R.id.btnUnlock)!!
        save.setOnClickListener { viewModel.value.save() }
        // Built here with the injected ad manager, before the unlock button gets its listener.
        pickerCallback = ImagePickerCallback(this, rewardedAds)
        unlock.setOnClickListener(SuperBelroTroClickListener(this, 2))
        // Both collections run on the view lifecycle's scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.state.collect { (SaveStateCollector(this@SuperBelroTroFragment, null) as suspend (Any?) -> Any?).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.unlocked.collect {
                // Save stays disabled and unlock stays visible until the state reports unlocked.
                save.isEnabled = it
                unlock.isVisible = !it
            }
        }
    }
}
