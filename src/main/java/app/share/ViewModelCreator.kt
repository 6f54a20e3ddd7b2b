/*
 * Acts as a zero-argument function whose job depends on index. For indexes 0 through 16 it passes
 * a view-model class, the fragment's Koin scope and the caller's producer functions to
 * com.bumptech.glide.c_2.j0 and returns the ViewModel it gives back. For any other index it reads
 * the same four loosely typed fields as type-resolution inputs and asks an UpperBoundResolver for
 * a bound. Every field is cast inside the branch that uses it, so a caller must supply the types
 * its chosen index expects, or a cast fails at run time. Nothing is cached, and each invoke
 * repeats the work.
 */
package app.share

import al.TypeParameter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import pm.TypeConstructor

/**
 * Lazily resolves the view model selected by [index] for a fragment.
 * Indexes from 17 on compute an upper bound type instead.
 */
class ViewModelCreator(
    val fragment: Any?,
    val qualifier: TypeParameter?,
    val storeOwnerProducer: Any?,
    val extrasProducer: Any?,
    val parametersProducer: TypeConstructor?,
    val index: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Extending Lambda with arity 0 and implementing Function0 lets an instance stand wherever a
     * () -> Any? is expected. Indexes 0 through 16 all make the same call here; the class built is
     * chosen only inside createViewModel. Any other index, negatives included, reaches the else
     * branch, so -1 computes an upper bound just as 17 does.
     */
    override fun invoke(): Any? = when (index) {
        0 -> createViewModel()
        1 -> createViewModel()
        2 -> createViewModel()
        3 -> createViewModel()
        4 -> createViewModel()
        5 -> createViewModel()
        6 -> createViewModel()
        7 -> createViewModel()
        8 -> createViewModel()
        9 -> createViewModel()
        10 -> createViewModel()
        11 -> createViewModel()
        12 -> createViewModel()
        13 -> createViewModel()
        14 -> createViewModel()
        15 -> createViewModel()
        16 -> createViewModel()
        else -> {
            // Here fragment must be a qf.ResolverContext whose upperBoundResolver is an
            // i7.UpperBoundResolver; both casts throw otherwise.
            val upperBoundResolver = (fragment as qf.ResolverContext).upperBoundResolver as i7.UpperBoundResolver
            val typeParameter = qualifier as TypeParameter
            // storeOwnerProducer must be a gl.JavaTypeImpl as well as a pl.JavaType; only its
            // isRaw() flag is used.
            val isRaw = ((storeOwnerProducer as pl.JavaType) as gl.JavaTypeImpl).isRaw()
            val attributes = extrasProducer as nl.TypeAttributes
            // parametersProducer is read as a TypeConstructor. When it has no classifier,
            // defaultType stays null and null goes into the copied attributes.
            val classifier = (parametersProducer as TypeConstructor).classifier()
            val defaultType = classifier?.defaultType()
            // The copy takes the original attributes together with defaultType and the fixed
            // arguments 0, null and 15. The bound from resolveUpperBound becomes the result of
            // invoke.
            upperBoundResolver.resolveUpperBound(typeParameter, isRaw, nl.TypeAttributes.copy(attributes, 0, null, defaultType, 15))
        }
    }

    /**
     * Index to class: 0 FragmentViewModel, 1 and 2 ScreenViewModel, 3 EnhanceViewModel, 4
     * EffectsViewModel, 5 and 6 AnimeImageViewModel, 7 SuperBelroTroViewModel, 8
     * BelroTroViewModel, 9 PremiumViewModel, 10 and 13 UpgradeViewModel, 11 CropViewModel, 12
     * EditBackgroundViewModel, 14 ResultViewModel, 15 RestoreViewModel. The else branch also
     * yields RestoreViewModel. Through invoke it is reached only by 16, but a direct call with any
     * other index lands there too.
     */
    fun createViewModel(): ViewModel = when (index) {

        // Every branch follows one pattern. fragment must be a Fragment, qualifier a Koin
        // Qualifier or null, and storeOwnerProducer a non-null function returning a
        // ViewModelStoreOwner. The other two producers are optional functions. The owner producer
        // is invoked on each call, and a null result fails the non-null cast.
        0 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            // Below, the as cast binds tighter than the elvis operator. The extras are the
            // producer's result when extrasProducer is set and returns non-null, and
            // host.defaultViewModelCreationExtras otherwise; a null producer and a null result
            // both fall back.
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            // Arguments to j0: the view-model class, the owner's ViewModelStore, a null third
            // argument, the creation extras, the qualifier, the fragment's Koin scope and the
            // parameters function itself, which is handed over without being invoked here.
            com.bumptech.glide.c_2.j0(
                FragmentViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Indexes 1 and 2 make identical calls for ScreenViewModel, so only the producers a caller
        // supplies tell them apart.
        1 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0(
                ScreenViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Same call as index 1. Given the same store owner, both indexes ask for ScreenViewModel
        // from the same ViewModelStore.
        2 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0(
                ScreenViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 3 names EnhanceViewModel by its fully qualified path, and the explicit type
        // argument on j0 matches the class literal passed.
        3 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.remove.enhance.EnhanceViewModel>(
                app.remove.enhance.EnhanceViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 4 builds EffectsViewModel. In a new branch, the type argument and the class
        // literal have to change together.
        4 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                ixvelio.app.remove.screen.anime.effects.EffectsViewModel>(
                ixvelio.app.remove.screen.anime.effects.EffectsViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Indexes 5 and 6 both build AnimeImageViewModel with identical arguments.
        5 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.animeimage.AnimeImageViewModel>(
                app.animeimage.AnimeImageViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        6 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.animeimage.AnimeImageViewModel>(
                app.animeimage.AnimeImageViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 7 builds SuperBelroTroViewModel, a different class from the BelroTroViewModel
        // built by index 8.
        7 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.belrotro.SuperBelroTroViewModel>(
                app.belrotro.SuperBelroTroViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        8 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.belrotro.BelroTroViewModel>(
                app.belrotro.BelroTroViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 9 builds PremiumViewModel. As in every branch, a missing extras producer falls
        // back to the fragment's default creation extras.
        9 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.premium.ui.PremiumViewModel>(
                app.premium.ui.PremiumViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 10 builds yq.UpgradeViewModel; index 13 repeats this call exactly.
        10 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                yq.UpgradeViewModel>(
                yq.UpgradeViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 11 builds CropViewModel. host must still be a Fragment, since its Koin scope and
        // default extras are read from it.
        11 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                ixvelio.app.remove.screen.removebg.crop.CropViewModel>(
                ixvelio.app.remove.screen.removebg.crop.CropViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 12 builds EditBackgroundViewModel; a null qualifier is passed through unchanged.
        12 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel>(
                ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel::class,
                storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras,
                vmQualifier, host.getKoinScope(), parameters)
        }

        // Same call as index 10.
        13 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                yq.UpgradeViewModel>(
                yq.UpgradeViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 14 builds ar.ResultViewModel. Here qualifier is cast to a nullable Qualifier,
        // while the else branch of invoke needs it to be a non-null TypeParameter.
        14 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                ar.ResultViewModel>(
                ar.ResultViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        // Index 15 builds RestoreViewModel, the same class the else branch below yields.
        15 -> {
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            com.bumptech.glide.c_2.j0<
                app.restore.RestoreViewModel>(
                app.restore.RestoreViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }

        else -> {
            // Repeats index 15 exactly. On a direct call, an index outside the table, such as -1
            // or 40, therefore gets RestoreViewModel here instead of throwing.
            val host = fragment as Fragment
            val vmQualifier = qualifier as Qualifier?
            val ownerProducer = storeOwnerProducer as Function0<Any?>
            val extrasSource = extrasProducer as Function0<Any?>?
            val parameters = parametersProducer as Function0<Any?>?
            val storeOwner = ownerProducer.invoke() as ViewModelStoreOwner
            // The ViewModel from j0 is the result of createViewModel and, for indexes 0 through
            // 16, of invoke too.
            com.bumptech.glide.c_2.j0<
                app.restore.RestoreViewModel>(
                app.restore.RestoreViewModel::class, storeOwner.viewModelStore,
                null,
                extrasSource?.invoke() as CreationExtras? ?: host.defaultViewModelCreationExtras, vmQualifier, host.getKoinScope(), parameters)
        }
    }
}
