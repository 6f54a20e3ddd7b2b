// media3's BundleableUtil under the name the merged ActionDispatcher uses: decodes a list of bundles
// with a creator.
package bundling

import android.os.Bundle
import collect.FrozenArrayList
import media.BundleCreator

object ViewFinder {
    @JvmStatic fun fromBundleList(creator: BundleCreator, bundles: List<*>) =
        FrozenArrayList(bundles.map { creator.fromBundle(it as Bundle) })
}
