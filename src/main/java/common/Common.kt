/*
 * A loading dialog inflated through ScreenLambda, and a premium check.
 */
package common

import android.app.Dialog
import android.content.Context
import app.remove.bindings.ScreenLambda
import databinding.LoadingDialogBinding
import prefs.PremiumFlags

/** A dialog with a spinner (loading_dialog), shown while work runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView((ScreenLambda(this, 6)() as LoadingDialogBinding).root)
        // The user cannot dismiss it with back, so the caller must dismiss it.
        setCancelable(false)
    }
}

object UserStatus {
    fun isPremium(): Boolean = PremiumFlags.isPremium
}
