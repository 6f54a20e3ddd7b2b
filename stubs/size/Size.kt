// Coil's view size resolver under the tree's name.
package size

import android.view.View

internal typealias RealViewSizeResolver = coil.size.RealViewSizeResolver<View>
