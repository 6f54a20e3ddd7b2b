// Koin's Scope.get() in the argument orders the tree calls: a(parameters, class, qualifier) and
// get(parameters, class, qualifier).
package dp

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun Scope.a(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? =
    get(clazz, qualifier, parameters)

fun Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? =
    get(clazz, qualifier, parameters)
