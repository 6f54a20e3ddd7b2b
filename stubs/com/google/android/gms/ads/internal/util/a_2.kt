// Stands for a shrunk helper class of the Google Mobile Ads SDK (play-services-ads), which is not
// served here. The tree calls only p(), with no arguments and no result, before it creates a
// notification channel; the stand-in does nothing.
package com.google.android.gms.ads.internal.util

object a_2 {
    @JvmStatic
    fun p() {
    }
}
