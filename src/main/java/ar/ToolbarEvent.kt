package ar

import iq.DialogResult

/** The cut-out is ready to edit: the editor starts listening to the brush pad. */
object ToolbarEvent : DialogResult()

/** Retry the server job. */
object RetryEvent : DialogResult()
