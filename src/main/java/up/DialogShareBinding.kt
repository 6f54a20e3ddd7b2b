package up

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of layout dialog_share, as ShareDialogFragment binds it. */
class DialogShareBinding(
    val root: ConstraintLayout, val btnClose: ImageButton, val btnExit: LinearLayout, val btnShare: LinearLayout,
    val ivShareImage: ImageView, val tvCancel: TextView, val tvConfirm: TextView, val tvShareBody: TextView, val tvShareTitle: TextView,
)
