/*
 * Sends a device registration request through the application's API service, built from the
 * Android ID, OS release, device model, the given country and language, and the installer.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import ixvelio.app.remove.IxveLioApplication

 /**
  * Returns whatever registerUser returns; country and language pass through unchanged as location
  * and language.
  */
 suspend fun deviceRegistration(
            application: IxveLioApplication,
            country: String,
            language: String
        ): Any? {
            // installFrom is true only when the installer package name equals com.android.vending;
            // any other installer, or none, gives false.
            return application.apiServiceLazy.value.registerUser(
                fcmId = Settings.Secure.getString(
                    application.contentResolver, Settings.Secure.ANDROID_ID
                ),
                appToken = "",
                appId = "APP_ID_PLACEHOLDER",
                adApp = "ads",
                Build.VERSION.RELEASE,
                appVersion = "5.6.8",
                deviceName = Build.MODEL,
                location = country,
                language = language,
                installFrom = application.packageManager.getInstallerPackageName(application.applicationContext.packageName) == "com.android.vending"
            )
        }
