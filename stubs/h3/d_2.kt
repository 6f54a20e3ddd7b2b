// AndroidX lifecycle's ViewTreeLifecycleOwner.get under its shrunk name.
package h3

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner

object d_2 {
    @JvmStatic
    fun q(view: View) = view.findViewTreeLifecycleOwner()
}
