// A shrinker's merged class of static helpers; K is kotlinx.serialization's
// Encoder.encodeNullableSerializableValue, c0 is kotlinx.coroutines' launch with its defaults, H is
// koin-compose's defaultExtras: the owner's default creation extras.
package ik

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

object a_2 {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun K(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) =
        encoder.encodeNullableSerializableValue(serializer as SerializationStrategy<Any>, value)

    /** Launches block (a suspend lambda taking the scope) in scope. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c0(scope: CoroutineScope, context: Any?, start: Int, block: Any, mask: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun H(owner: androidx.lifecycle.ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): androidx.lifecycle.viewmodel.CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
}
