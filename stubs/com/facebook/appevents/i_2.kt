// kotlinx.coroutines flow operators that the shrinker merged under this name (not Facebook SDK
// code): f collect, k distinctUntilChanged, l filterNotNull, m first, p firstOrNull.
package com.facebook.appevents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

object i_2 {
    @JvmStatic
    suspend fun <T> f(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T : Any> l(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    @JvmStatic
    suspend fun <T> m(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> p(flow: Flow<T>): T? = flow.firstOrNull()
}
