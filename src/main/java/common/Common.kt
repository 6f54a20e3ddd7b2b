package common

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import prefs.PremiumFlags

/** A dialog with a spinner, shown while work runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}

object UserStatus {
    fun isPremium(): Boolean = PremiumFlags.isPremium
}
