// Compose ui's materializerOf(modifier) under a shrunk name: the node's modifier and key hash setter.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import m0.m2_2

object a_2 {
    /**
     * Both lambda arguments go unused here: the composer is read from the updater, whereas
     * Compose's materializerOf uses the composer it is called with.
     */
    @JvmStatic
    fun h(modifier: Modifier): Function3<m2_2, Composer, Int, Unit> = { updater, _, _ ->
        val composer = updater.a
        val hash = composer.compoundKeyHash
        val materialized = composer.materialize(modifier)
        composer.startReplaceableGroup(509942095)
        vg.m_2.O(composer, materialized, t1.k_2.c)
        vg.m_2.O(composer, hash, t1.k_2.i)
        composer.endReplaceableGroup()
    }
}
