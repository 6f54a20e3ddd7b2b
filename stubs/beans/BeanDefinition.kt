// Koin's BeanDefinition as the DI modules build it: the kind is 1 for a single, else a factory.
package beans

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Every kind but 1 gives Factory, so Koin's Scoped kind is never built.
 */
fun BeanDefinition(
    scopeQualifier: Qualifier,
    type: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Int
): BeanDefinition<Any?> =
    BeanDefinition(scopeQualifier, type, qualifier, definition, if (kind == 1) Kind.Singleton else Kind.Factory)

