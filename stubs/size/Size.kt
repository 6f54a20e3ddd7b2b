// Coil's view size resolvers and Android's pre-draw listener under the tree's names.
package size

import android.view.View

typealias ViewSizeResolver = coil.size.ViewSizeResolver<View>
internal typealias RealViewSizeResolver = coil.size.RealViewSizeResolver<View>
typealias PreDrawListener = android.view.ViewTreeObserver.OnPreDrawListener
