// Play Billing's internal logging helper (not served).
package com.google.android.gms.internal.play_billing
object zzb {
    @JvmStatic fun zzc(intent: android.content.Intent?, tag: String) = intent?.getIntExtra("RESPONSE_CODE", 6) ?: 6
    @JvmStatic fun zzk(tag: String, message: String) { android.util.Log.w(tag, message) }
}
