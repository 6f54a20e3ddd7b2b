/*
 * Registers the device, then stores a flag in preferences when registration succeeds.
 */
package app.startup

import java.util.Locale
import jr.Prefs
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import wf.AppContext

       suspend fun registerDevice(application: IxveLioApplication, deviceCountry: String) {
            // A stored COUNTRY_CODE, such as the one startupInit saves, takes priority; the
            // default locale's country is used only when none is stored.
            val country = Prefs.getString(AppContext.get(), "COUNTRY_CODE") ?: Locale.getDefault().country
            val result = com.bumptech.glide.c_2.k0 { deviceRegistration(application, country, language = deviceCountry) }
            // Only a CustomResult.Success sets REGISTERED_DEVICE_TOKEN; any other result leaves
            // the flag untouched.
            if (result is CustomResult.Success) {
                Prefs.putBoolean(AppContext.get(), "REGISTERED_DEVICE_TOKEN", true)
            }

        }
