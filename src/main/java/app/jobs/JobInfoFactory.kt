/*
 * Builds a CleanupJob JobInfoBuilder at priority 0, with an optional ad ID in its extras.
 */
package app.jobs

import android.os.Bundle

class JobInfoFactory private constructor() {

    companion object {
        /**
         * With no adId the bundle stays empty and update-current is true; passing one adds
         * AD_ID_KEY and sets it false.
         */
        fun makeJobInfo(adId: String? = null): JobInfoBuilder {
            val builder = JobInfoBuilder("CleanupJob")
            return builder
                .setPriority(0)
                .setExtras(Bundle().apply { adId?.let { putString("AD_ID_KEY", it) } })
                .setUpdateCurrent(adId == null)
        }
    }

}
