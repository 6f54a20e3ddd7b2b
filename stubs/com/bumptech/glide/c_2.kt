// Library helpers that the shrinker merged under this name (not Glide code). j0 is koin-android's
// resolveViewModel: the view model of vmClass from the store, made through the Koin scope when
// the store has none yet. k0 (and l0) runs a server call and wraps its outcome in the app's CustomResult
// (a 5xx answer gives 1500, no connection 1600, any other HTTP error its status code). l is the
// app's home service item (app.dradelin.ServiceItem), moved here by the shrinker, as are b (the promo
// button) and k (the services section's footer). D is Compose's
// StateFlow.collectAsState with the composer passed by hand.
package com.bumptech.glide

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import m0.call
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.resolveViewModel
import retrofit2.HttpException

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

    @JvmStatic
    fun <T> D(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        composer.call { flow.collectAsState() }

    suspend fun <T> k0(call: suspend () -> T): CustomResult<T> = try {
        CustomResult.Success(call())
    } catch (e: HttpException) {
        CustomResult.Error(if (e.code() >= 500) 1500 else e.code())
    } catch (e: IOException) {
        CustomResult.Error(1600)
    }

    /** The same wrapper under the name some callers use. */
    suspend fun <T> l0(call: suspend () -> T): CustomResult<T> = k0(call)

    /** The home's promo button (app.dradelin.PromoButton), moved here by the shrinker. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun b(containerColor: androidx.compose.ui.graphics.Color, contentColor: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier,
          textStyle: androidx.compose.ui.text.TextStyle, borderColor: androidx.compose.ui.graphics.Color, onClick: () -> Unit) =
        app.dradelin.PromoButton(containerColor, contentColor, modifier, textStyle, borderColor, onClick)

    /** The services section's footer (app.dradelin.SectionFooter) in compiled form. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun k(state: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.SectionFooter(state, modifier ?: androidx.compose.ui.Modifier) }

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun l(item: ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem, onClick: (String) -> Unit) =
        app.dradelin.ServiceItem(item, onClick)
}
