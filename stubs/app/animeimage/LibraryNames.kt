// Shortened names of served libraries' members as the anime result screen calls them:
// ZoomLayout's ZoomEngine.clear and a Coil ImageLoader.Builder option.
package app.animeimage

import coil.ImageLoader
import com.otaliastudios.zoom.ZoomEngine

fun ZoomEngine.c() = clear()

fun ImageLoader.Builder.b(): ImageLoader.Builder = allowHardware(false)
