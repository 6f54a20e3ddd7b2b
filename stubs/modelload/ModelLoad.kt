// Glide's asset model loader types under shrunk names.
package modelload
interface ModelSource
class FactoryRegistry
/**
 * Only build is declared; Glide's ModelLoaderFactory also declares teardown.
 */
fun interface ModelFactory { fun build(registry: FactoryRegistry): ModelSource }
fun interface AssetFetcherCreator { fun buildFetcher(assets: android.content.res.AssetManager, path: String): com.bumptech.glide.load.data.k_2 }
class AssetModelSource(val assets: android.content.res.AssetManager, val creator: AssetFetcherCreator) : ModelSource
