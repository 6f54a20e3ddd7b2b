/*
 * Registers with Koin the repositories, settings and view models that the screens and other
 * definitions resolve. Each single block builds its object once, on first request, and hands that
 * same instance to every later get(). Each viewModel block builds a new instance for each
 * ViewModel owner. Definitions that call androidContext() need Koin to have been started with an
 * Android context, or resolving them fails.
 */
package app.di2

import app.remove.subscription.AppConfig
import app.share.FragmentViewModel
import app.share.ScreenViewModel
import collage.CollageViewModel
import editor.EditorViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import dq.AuthService
import dq.Settings
import gallery.GalleryRepository
import dq.UserRepository
import mp.AppDependency
import removal.RemovalViewModel
import resize.ResizeViewModel
import retouch.RetouchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The parts that the other definitions and the screens ask for and no module registers. */
val unregisteredModule = module {
    single { UserRepository() }
    single { AuthService() }
    single { ImageRepository(androidContext()) }
    single { SettingsStore() }
    single { AppDependency() }
    single { AppConfig() }
    single { Settings() }
    single { GalleryRepository(androidContext()) }
    // The view models that ViewModelFactory and ViewModelCreator name by index.
    viewModel { EditorViewModel(get(), androidContext()) }
    viewModel { ar.RemoveBackgroundMainViewModel(get(), androidContext()) }
    // yq.EditorViewModel and editor.EditorViewModel are distinct types, so Koin keys the two
    // definitions apart.
    viewModel { yq.EditorViewModel() }
    viewModel { CollageViewModel() }
    viewModel { ResizeViewModel() }
    viewModel { RemovalViewModel() }
    viewModel { RetouchViewModel() }
    viewModel { FragmentViewModel() }
    viewModel { ScreenViewModel() }
}
