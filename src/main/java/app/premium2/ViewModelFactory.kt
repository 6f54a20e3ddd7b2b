/*
 * Maps an integer index to one of fifteen view model classes and obtains an instance with a single
 * helper call tied to a ComponentActivity. ViewModelFactory keeps the index and activity from
 * construction, and createViewModel picks the class with a when expression each time it runs.
 * invoke only forwards to createViewModel, so the object can be passed to any code that expects a
 * no-argument function returning ViewModel. The activity's viewModelStore,
 * defaultViewModelCreationExtras and Koin scope are read when the call happens, not captured at
 * construction, so each call sees the activity's current values.
 */
package app.premium2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import collage.CollageViewModel
import com.bumptech.glide.c_2
import editor.EditorViewModel
import enhance.EnhanceViewModel
import app.premium.ui.PremiumViewModel
import org.koin.android.ext.android.getKoinScope
import removal.RemovalViewModel
import resize.ResizeViewModel
import restyle.RestyleViewModel
import retouch.RetouchViewModel
import app.remove.settingsflow.SettingViewModel
import ixvelio.app.remove.screen.anime.effects.AnimeEffectsViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel
import ixvelio.app.remove.screen.picker.PickerViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel

// Resolves the view model picked by index from the activity's store and scope.
class ViewModelFactory(val index: Int, val activity: ComponentActivity) : () -> ViewModel {
    /**
     * The chosen class depends only on index, while the activity supplies the same store, extras
     * and scope whichever class is picked. Nothing in this class keeps the returned object, so
     * every call repeats the whole selection and helper call.
     */
    fun createViewModel() : ViewModel {
        // Indices 0 through 13 each name exactly one class, and every other value falls to the
        // else branch. For example, 14, 100 or -1 all yield RetouchViewModel, so an out-of-range
        // index raises no error here. Callers must use this exact numbering, because moving a
        // branch changes which class an existing index produces.
        return when (index) {
            // Every branch passes the same arguments: the activity's viewModelStore, its
            // defaultViewModelCreationExtras, activity.getKoinScope() and nulls in the same slots.
            // Only the class differs, so a new case should copy this list unchanged.
            0 -> c_2.j0(
                SubscriptionViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            1 -> c_2.j0(
                AnimeEffectsViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            2 -> c_2.j0(
                EditorViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            3 -> c_2.j0(
                EnhanceViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            4 -> c_2.j0(
                CollageViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            5 -> c_2.j0(
                ResizeViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            6 -> c_2.j0(
                FilterViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            7 -> c_2.j0(
                PickerViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            // Index 8 selects PremiumViewModel from app.premium.ui, which is a different class
            // from the SubscriptionViewModel chosen at index 0.
            8 -> c_2.j0(
                PremiumViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            9 -> c_2.j0(
                ProfilePhotoViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            10 -> c_2.j0(
                RemovalViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            11 -> c_2.j0(
                RestyleViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            12 -> c_2.j0(
                SettingViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            // Index 13 is the last explicit case. A new class given index 14 needs its own branch
            // before else, or 14 keeps mapping to RetouchViewModel.
            13 -> c_2.j0(
                SkyWizardViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
            else -> c_2.j0(
                RetouchViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
        }
    }

    /**
     * Implementing the () -> ViewModel function type lets callers write factory() as if it were a
     * lambda. Each such call runs createViewModel again and reads the activity's properties anew.
     */
    override fun invoke(): ViewModel {
        return createViewModel()
    }
}
