// Koin's instance factory for a bean definition: shared for a single, new on each get for a factory.
package instances

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/**
 * Any kind other than Singleton gets a new instance on each get here, a scoped definition
 * included, whereas Koin gives a scoped one a ScopedInstanceFactory.
 */
fun DefinitionWrapper(definition: BeanDefinition<Any?>): InstanceFactory<Any?> =
    if (definition.kind == Kind.Singleton) SingleInstanceFactory(definition) else FactoryInstanceFactory(definition)
