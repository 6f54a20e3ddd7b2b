// Glide's model loader types under shrunk names.
package loader
/**
 * Empty here, unlike Glide's ModelLoader, which declares buildLoadData and handles.
 */
interface ModelLoader
class MultiModelLoaderFactory
fun interface ModelLoaderFactory { fun build(factory: MultiModelLoaderFactory): ModelLoader }
fun interface AssetFetcherFactory { fun buildFetcher(assets: android.content.res.AssetManager, path: String): com.bumptech.glide.load.data.k_2 }
class AssetLoader(val assets: android.content.res.AssetManager, val factory: AssetFetcherFactory) : ModelLoader
