// Library helper that the shrinker merged under this name (not Glide code): G is lifecycle's
// lifecycleScope, the coroutine scope of a LifecycleOwner.
package com.bumptech.glide

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object e_2 {
    @JvmStatic
    fun G(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
