/*
 * A plain View that draws nothing itself and only carries two float values, both starting at 0.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A tool view holding the two values AutoAiToolLambda reads. */
class AutoAiToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var primaryValue: Float = 0f
    var secondaryValue: Float = 0f
}
