package app.premium.ui

import billing.BillingPlan
import kotlinx.coroutines.delay

// Reports the chosen plan, waits briefly so the selection is visible, then finishes
internal suspend fun runDelayedInvoke(
    onShow: (BillingPlan) -> Unit,
    plan: BillingPlan,
    onFinished: () -> Unit
) {
    onShow(plan)
    // onFinished runs only after the 500 ms pause. If the launching scope is cancelled first, the
    // delay throws and onFinished never runs.
    delay(500L)
    onFinished()
}
