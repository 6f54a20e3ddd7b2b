// Koin's single/factory registration of a bean definition into a module.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object Definitions {
    /**
     * Ignores createdAtStart, while Koin's single also queues such factories for creation at
     * start.
     */
    fun single(definition: BeanDefinition<Any?>, module: Module): SingleInstanceFactory<Any?> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    fun factory(definition: BeanDefinition<Any?>, module: Module): FactoryInstanceFactory<Any?> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
