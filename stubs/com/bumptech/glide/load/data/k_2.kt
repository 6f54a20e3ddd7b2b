// Glide's asset path fetcher (shrunk): the asset manager, the path and the kind of asset.
package com.bumptech.glide.load.data
class k_2(val assets: android.content.res.AssetManager, val path: String, val kind: Int)
