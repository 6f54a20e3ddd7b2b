// The AdColony SDK's dialog holder (not served).
package dialogs

class DialogState {
    @JvmField var shown = false
    @JvmField var dialog: android.app.AlertDialog? = null
}
