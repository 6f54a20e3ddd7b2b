/*
 * Packs one of two OnBackPressedDispatcher calls into a no-argument function, so a back press or a
 * back cancel can be passed wherever a Function0 is taken. The choice is fixed by kind at
 * construction.
 */
package androidx.activity

import kotlin.jvm.internal.Lambda

class BackDispatchLambda(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val kind: Int) :
  Lambda<Any?>(0),
  Function0<Any?> {
  /**
   * In both branches, kind 0 calls dispatcher.onBackPressed() and any other value calls
   * dispatcher.dispatchOnBackCancelled().
   */
  override fun invoke() {
    when (kind) {
      0 -> {
        when (kind) {
          0 -> dispatcher.onBackPressed()
          else -> dispatcher.dispatchOnBackCancelled()
        }
      }

      else -> {
        when (kind) {
          0 -> dispatcher.onBackPressed()
          else -> dispatcher.dispatchOnBackCancelled()
        }
      }
    }
  }
}
