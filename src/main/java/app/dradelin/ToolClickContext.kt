/*
 * Bundles what home's service click handlers need and draws a service row that opens its service
 * when tapped. ToolClickContext forwards both openService and onClick to the same open function,
 * so the two entries behave the same.
 */
package app.dradelin

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.activity.result.ActivityResultLauncher

/** What home's click handlers act on: its context, the magic cut (remove object) launcher, and opening a service. */
class ToolClickContext(val context: Context, val magicCutLauncher: ActivityResultLauncher<Void?>, private val open: (String) -> Unit) {
    fun openService(id: String) = open(id)

    fun onClick(id: String) = open(id)
}

/** The analytics owner of home's service handlers (not read by them). */
class ColorBackgroundType

/** A home service item: its title; a click opens the service. */
@androidx.compose.runtime.Composable
fun ServiceItem(item: ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem, onClick: (String) -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The title is looked up by resource name. A name with no string resource gives id 0, and
    // getString then throws.
    androidx.compose.material3.Text(
        context.getString(context.resources.getIdentifier(item.titleIdName, "string", context.packageName)),
        androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick(item.id) }.padding(16.dp)
    )
}
