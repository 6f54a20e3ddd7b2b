// Gson's TypeToken under the shortened name the tree uses: a subclass's b is the type argument it
// gives (List<PremiumPlan> for PremiumPlanListType), to hand on to Gson.fromJson.
package sg

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class a_2<T> {
    @JvmField
    val b: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
