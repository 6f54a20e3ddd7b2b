package app.di2

import app.remove.subscription.AppConfig
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import dq.AuthService
import dq.Settings
import gallery.GalleryRepository
import dq.UserRepository
import mp.AppDependency
import org.koin.android.ext.koin.androidContext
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
}
