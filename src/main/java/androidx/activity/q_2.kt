package androidx.activity

import functions.ZeroArgFunction
import kotlin.jvm.internal.m_2

class q_2(@JvmField val e: OnBackPressedDispatcher, @JvmField val d: Int) :
  m_2(0),
  ZeroArgFunction {
  /**
   * In both branches, d of 0 calls e.d() and any other value calls e.c().
   */
  override fun invoke() {
    when (d) {
      0 -> {
        when (d) {
          0 -> e.d()
          else -> e.c()
        }
      }

      else -> {
        when (d) {
          0 -> e.d()
          else -> e.c()
        }
      }
    }
  }
}
