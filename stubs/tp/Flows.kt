// kotlinx.coroutines' flow builder under its shrunk name: a_2 is flow { block }.
package tp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun a_2(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> = flow(block)

/** The same builder over the album-images body that the shrinker merged into v.ImagesOrTryNowLambda (kind 13). */
fun a_2(block: v.ImagesOrTryNowLambda): Flow<Any?> = flow { block.emitTo(this) }
