// Stands for the Facebook SDK's AppEventsLogger (not served): only its companion, d, is named.
package com.facebook.internal

object q_2 {
    @JvmField
    val d: q_2 = this
}
