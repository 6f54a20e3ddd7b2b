// Gson under its shortened name; n_2(...) is Gson's full constructor as the DI modules call it,
// built here through GsonBuilder with the naming and number strategies it is given.
package mg

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberStrategy
import com.google.gson.internal.Excluder

typealias n_2 = Gson

/**
 * Only the naming and the two number strategies are used; Gson's own constructor uses every
 * argument.
 */
@Suppress("UNUSED_PARAMETER")
fun n_2(
    excluder: Excluder, naming: FieldNamingStrategy, instanceCreators: Map<*, *>, htmlSafe: Boolean,
    useJdkUnsafe: Boolean, longPolicy: Int, factories: List<*>, hierarchyFactories: List<*>,
    allFactories: List<*>, objectStrategy: ToNumberStrategy, numberStrategy: ToNumberStrategy
): Gson = GsonBuilder().setFieldNamingStrategy(naming)
    .setObjectToNumberStrategy(objectStrategy).setNumberToNumberStrategy(numberStrategy).create()
