package app.remove.bindings

import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.customview.AutoAiToolView

/**
 * A zero-argument function whose result depends on selector; any selector besides 0 and 1 builds a
 * pair of lambdas using 0 and 1.
 */
class AutoAiToolLambda(val view: AutoAiToolView, val selector: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val v = view
        // Selectors 0 and 1 read the two values of the view; any other builds the pair from them
        return when (selector) {
            0 -> v.primaryValue
            1 -> v.secondaryValue
            else -> AutoAiToolPair(v, AutoAiToolLambda(v, 0), AutoAiToolLambda(v, 1))
        }
    }
}
