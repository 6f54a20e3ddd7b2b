package ixvelio.app.remove.screen.editor.onboarding

import androidx.activity.ComponentActivity

/** Placeholder for the Super Erase onboarding screen, which home starts once. */
class SuperEraseOnboardingActivity : ComponentActivity()
