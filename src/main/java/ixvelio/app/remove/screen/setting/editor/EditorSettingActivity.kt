/*
 * Shows the editor settings screen in Compose, with content built by EditorSettingContent for this
 * activity, and opens the premium plans when asked.
 */
package ixvelio.app.remove.screen.setting.editor

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.remove.setting.EditorSettingContent
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** The editor's settings: Super Erase, and premium. */
class EditorSettingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = EditorSettingContent.screen(this))
    }

    fun launchPremiumActivity() {
        // Marks the launch with the source editor_setting.
        startActivity(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "editor_setting"))
    }
}
