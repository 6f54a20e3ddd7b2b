// Material's ViewOverlayApi18 (package-private in material): wraps the overlay of a view group.
package i9

import android.view.View
import android.view.ViewOverlay

class d0_2(view: View) {
    @JvmField
    val a: ViewOverlay = view.overlay
}
