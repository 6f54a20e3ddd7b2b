/*
 * Looks up IP information and saves its country code to preferences when the lookup succeeds, then
 * starts the install referrer connection.
 */
package app.startup

import jr.Prefs
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import wf.AppContext

 suspend fun startupInit(application: IxveLioApplication) {
            val result = com.bumptech.glide.c_2.k0 { fetchIpInfo(application) }
            if (result is CustomResult.Success) {
                Prefs.putString(AppContext.get(), "COUNTRY_CODE", result.data.country)
            }

            // The referrer connection starts whether or not the IP lookup succeeded.
            application.referrerClient.startConnection(ReferrerStateListener(application, 0))

        }
