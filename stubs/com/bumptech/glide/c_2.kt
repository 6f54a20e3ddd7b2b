// Library helpers that the shrinker merged under this name (not Glide code). j0 is koin-android's
// resolveViewModel: the view model of vmClass from the store, made through the Koin scope when
// the store has none yet.
package com.bumptech.glide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.resolveViewModel

object c_2 {
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> j0(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: Function0<*>?,
    ): T = resolveViewModel(
        vmClass as KClass<ViewModel>, viewModelStore, key, extras, qualifier, scope,
        parameters as ParametersDefinition?,
    ) as T
}
