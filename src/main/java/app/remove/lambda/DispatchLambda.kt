/*
 * Invoking it casts target to the picker and argument to a Uri and passes it on; other types make
 * the casts throw.
 */
package app.remove.lambda

import android.net.Uri
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** A function chosen by caseId over a target and an argument; 27 hands a picked image to the picker. */
class DispatchLambda(val caseId: Int, val target: Any, val argument: Any?) : () -> Unit {
    override fun invoke() {
        (target as ImagePickerActivity).onImageSelected(argument as Uri)
    }
}
