package ixvelio.app.remove

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class IxveLioApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@IxveLioApplication)
        }
    }

    companion object {
        private lateinit var instance: IxveLioApplication

        @JvmStatic
        fun instance(): IxveLioApplication = instance

        @JvmStatic
        val context: Context
            get() = instance.applicationContext
    }
}
