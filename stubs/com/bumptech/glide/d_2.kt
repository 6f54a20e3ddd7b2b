// Koin's getKoinScope() of a component (activity, fragment) under its shortened name.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bumptech.glide

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

object d_2 {
    fun s0(owner: ComponentCallbacks) = owner.getKoinScope()
}
