/*
 * A Material bottom sheet fragment exposing one integer constant to Java.
 */
package app.render

/** The render type sheet, a bottom sheet. */
class RenderTypeSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    companion object {
        @JvmField
        val STABLE = 0
    }
}
