package app.di2

import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import dq.AuthService
import dq.UserRepository
import mp.AppDependency
import org.koin.dsl.module

/** The parts that the other definitions and the screens ask for and no module registers. */
val unregisteredModule = module {
    single { UserRepository() }
    single { AuthService() }
    single { ImageRepository() }
    single { SettingsStore() }
    single { AppDependency() }
}
