/*
 * Declares the types for reporting errors: the kind of failure, a default report state, and a
 * wrapper holding an error with an optional message and dialog.
 */
package report

/** What a reported error dialog answers. */
interface DialogResult

enum class ReportError { SERVER_OUTAGE, NETWORK, API }

sealed class ReportState {
    object Default : ReportState()
}

/** An error to report, with its message and the dialog that reports it. */
class ResultWrapper(val error: ReportError, val message: String?, val dialogResult: DialogResult?)
