/*
 * Waits the configured delay and then runs the action, but only when enabled; otherwise it returns
 * at once.
 */
package app.dradelin

import kotlinx.coroutines.delay
import zp.PromoBannerItem

class DelayedInvocation(private val enabled: Boolean, private val delayConfig: PromoBannerItem, private val action: () -> Unit) {
    suspend operator fun invoke() {
        if (enabled) {
            delay(delayConfig.delayMillis)
            action()
        }
    }

}
