/*
 * Shows the Super Erase card in Compose. Its try action opens the image picker set to
 * remove_object and finishes this card, so going back from the picker skips it. Close just
 * finishes the card.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import app.lambda.SuperEraseContent
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** The Super Erase new-feature card, which home starts once: try opens object removal, close ends it. */
class SuperEraseOnboardingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onTry = {
            startActivity(Intent(this, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_SERVICE, "remove_object"))
            finish()
        }
        // The card's content is a composable lambda, run inside a Column with the current
        // composer.
        setContent { Column { SuperEraseContent(3, onTry, ::finish).invoke(this, currentComposer, 0) } }
    }
}
