// Stands for the Facebook SDK's FacebookSdk (m_2, not served) and its LoggingBehavior (a0_2): the
// application context and the logging behaviours switched on.
package com.facebook

import android.content.Context

enum class a0_2 { APP_EVENTS }

object m_2 {
    /**
     * Nothing ever adds to this set, so g always gives false, unlike FacebookSdk, where
     * addLoggingBehavior switches a behaviour on.
     */
    private val behaviors = mutableSetOf<a0_2>()

    @JvmStatic
    fun a(): Context = org.koin.core.context.GlobalContext.get().get()

    @JvmStatic
    fun g(behavior: a0_2): Boolean = behavior in behaviors
}
