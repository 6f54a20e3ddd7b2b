/*
 * The application entry point. It starts Koin with every module, creates the default notification
 * channel and launches the startup steps on a background scope. It keeps a static reference to
 * itself, so code without a Context can reach the application through the companion. Services are
 * taken from Koin lazily, so nothing is resolved before onCreate has started Koin.
 */
package ixvelio.app.remove

import android.app.Application
import android.app.NotificationManager
import notifications.ChannelCreator
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.di.MODULE
import app.di2.ModuleDefinition
import app.di2.unregisteredModule
import app.dradelin.DradeLinViewModel
import app.startup.initAnalytics
import app.startup.registerDevice
import app.startup.startupInit
import com.android.installreferrer.api.InstallReferrerClient
import dq.ApiService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

class IxveLioApplication : Application() {

    /**
     * This is a double lazy. The outer delegate creates Koin's Lazy on first read, and ApiService
     * is resolved only when that inner value is read, so both must happen after onCreate.
     */
    val apiServiceLazy: Lazy<ApiService> by lazy { inject<ApiService>() }
    // The app-wide deal view model lives outside any screen, so it gets an empty saved state.
    val dradeLinViewModelLazy: Lazy<DradeLinViewModel> by lazy { inject<DradeLinViewModel> { parametersOf(SavedStateHandle()) } }
    /**
     * Built only on first access; nothing in this class starts its connection.
     */
    val referrerClient: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(this).build() }

    /**
     * The SupervisorJob keeps one failed child from cancelling the others. This scope runs on the
     * IO dispatcher and is never cancelled here, so it lives as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The startup steps: country lookup, device registration, then the limited-deal task. */
    lateinit var startup: Job

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so the companion accessors work while Koin starts. Reading
        // them before this point throws UninitializedPropertyAccessException.
        instance = this
        // Koin must be started before any get or inject in this class, and starting it a second
        // time in the same process throws.
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                MODULE, unregisteredModule,
                module(moduleDeclaration = ModuleDefinition.primaryModule),
                module(moduleDeclaration = ModuleDefinition.dataModule),
                module(moduleDeclaration = ModuleDefinition.networkModule),
                module(moduleDeclaration = ModuleDefinition.repositoryModule),
                module(moduleDeclaration = ModuleDefinition.storageModule),
                module(moduleDeclaration = ModuleDefinition.screenModule),
            )
        }
        // Resolving ChannelCreator needs Koin to be running. The channel must exist before
        // notifications posted to that id can be shown.
        get<ChannelCreator>().createChannel(getString(R.string.notification_channel_id),
            getString(R.string.notification_channel_name), null, NotificationManager.IMPORTANCE_DEFAULT)
        // The steps run one after another on IO: registration waits for startupInit, and analytics
        // starts after registration. initAnalytics receives the launching coroutine's scope, so
        // anything it launches there is a child of startup.
        startup = scope.launch {
            startupInit(this@IxveLioApplication)
            registerDevice(this@IxveLioApplication, Locale.getDefault().country)
            initAnalytics(this, this@IxveLioApplication)
        }
    }

    companion object {
        /**
         * Set once in onCreate; every accessor below throws if it is read before then.
         */
        private lateinit var instance: IxveLioApplication

        @JvmStatic
        fun instance(): IxveLioApplication = instance

        /**
         * A getter rather than a stored value, so each read fetches applicationContext again from
         * the instance.
         */
        @JvmStatic
        val context: Context
            get() = instance.applicationContext

        /** The same context under the name other callers use. */
        @JvmStatic
        val appContext: Context
            get() = context
    }
}
