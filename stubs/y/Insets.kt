// Compose foundation-layout names under package y: v_2 and m0_2 the modifiers of
// onConsumedWindowInsetsChanged(block) and consumeWindowInsets(insets).
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package y

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class v_2(block: Function1<*, *>) : Modifier by Modifier.onConsumedWindowInsetsChanged(block as (WindowInsets) -> Unit)

class m0_2(insets: WindowInsets) : Modifier by Modifier.consumeWindowInsets(insets)
