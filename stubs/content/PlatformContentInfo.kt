// androidx.core's content info for API 25+, shrunk.
package content
class PlatformContentInfo(val uri: android.net.Uri, val description: android.content.ClipDescription, val link: android.net.Uri?)
