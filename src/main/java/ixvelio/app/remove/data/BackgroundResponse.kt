package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The server's background images for the background editor, each with its category. */
@Keep
data class BackgroundResponse(@SerializedName("backgrounds") val backgrounds: List<PhotoBackground>?)
