/*
 * Composable that passes the promo state and its dismiss, confirm, select and close callbacks
 * unchanged to b_2.b.
 */
package app.dradelin

import androidx.compose.runtime.Composable
import com.android.billingclient.api.b_2

@Composable
fun PromoSheetContent(
    state: PromoState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (Int) -> Unit,
    onClose: () -> Unit,
) {
    b_2.b(
        state,
        onDismiss,
        onConfirm,
        onSelect,
        onClose,
    )
}
