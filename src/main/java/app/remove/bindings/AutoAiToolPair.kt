package app.remove.bindings

import ixvelio.app.remove.customview.AutoAiToolView

/** An AutoAiToolView with the readers of its two values. */
data class AutoAiToolPair(val view: AutoAiToolView, val primary: () -> Any?, val secondary: () -> Any?)
