// Stands for the InMobi SDK's app set ID holder (not served): keeps the ID and scope it was given.
package com.inmobi.media

import com.google.android.gms.appset.AppSetIdInfo

object s0_2 {
    @JvmField var appSetId: String? = null
    @JvmField var appSetIdScope: Int? = null
    @JvmStatic fun a(info: AppSetIdInfo) { appSetId = info.getId(); appSetIdScope = info.getScope() }
}
