// Compose ui-text's android TypefaceSpan under its shrunk name.
package b2

internal typealias m_2 = androidx.compose.ui.text.android.style.TypefaceSpan
