// Koin's scope parameter stack as ml.MultiCaseLambda reads it (internal in Koin, made on first use).
package ml

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
val Scope.parameterStack: ArrayDeque<ParametersHolder>
    get() = _parameterStackLocal.get() ?: ArrayDeque<ParametersHolder>().also { _parameterStackLocal.set(it) }
