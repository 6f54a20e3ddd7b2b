// Shrunk helpers merged into one class: j0 is Koin's resolveViewModel; k0 runs a server call and
// wraps its outcome in the app's CustomResult (a 5xx answer gives 1500, no connection 1600, any
// other HTTP error its status code).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bumptech.glide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.HttpException

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> j0(
        vmClass: KClass<T>, store: ViewModelStore, key: String?, extras: CreationExtras,
        qualifier: Qualifier?, scope: Scope, parameters: Function0<*>?
    ): T = resolveViewModel(vmClass, store, key, extras, qualifier, scope, parameters as ParametersDefinition?)

    suspend fun <T> k0(call: suspend () -> T): CustomResult<T> = try {
        CustomResult.Success(call())
    } catch (e: HttpException) {
        CustomResult.Error(if (e.code() >= 500) 1500 else e.code())
    } catch (e: IOException) {
        CustomResult.Error(1600)
    }
}
