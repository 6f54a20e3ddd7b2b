package ixvelio.app.remove.screen.setting.editor

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.remove.setting.EditorSettingContent

/** The editor's settings: Super Erase, and premium. */
class EditorSettingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = EditorSettingContent.screen(this))
    }

    fun launchPremiumActivity() {
        // PremiumPlanActivity (screen.premium) is not in the build yet; it is started by its name.
        startActivity(Intent().setClassName(this, "ixvelio.app.remove.screen.premium.PremiumPlanActivity").putExtra("source", "editor_setting"))
    }
}
