package gallery

import android.net.Uri

/** One folder of images on the device: its name, how many images it holds and its newest image. */
data class Album(@JvmField val name: String, @JvmField val count: Int, @JvmField val cover: Uri?)
