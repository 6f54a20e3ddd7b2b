package app.remove.subscription

import android.app.Application
import android.content.Context
import dq.UserRepository
import kr.AppStorage

class PurchaseStore

/** The erase screens' name for the purchase store. */
typealias EraseUseCase = PurchaseStore

class ProductStore(val application: Application)

class SyncManager(val application: Application, val userRepository: UserRepository, val storage: AppStorage)

class AppStateManager(val application: Application, val purchaseStore: PurchaseStore)

/** The view models' name for the app state manager. */
typealias SettingsRepository = AppStateManager

class BillingManager(val context: Context)

/** The view models' name for the billing manager. */
typealias BillingRepository = BillingManager

class CounterStore

class ImageRepository

class SettingsStore

class EraseRepository(val context: Context, val eraseApi: dq.ApiService, val imageStore: EraseUseCase)
