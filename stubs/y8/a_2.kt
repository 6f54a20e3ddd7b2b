// koin-android's Bundle.toExtras(owner) under its shrunk name: the arguments as the default
// arguments of the creation extras.
package y8

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras

object a_2 {
    @JvmStatic
    fun Z(bundle: Bundle, owner: ViewModelStoreOwner) = MutableCreationExtras().apply {
        set(DEFAULT_ARGS_KEY, bundle)
        set(VIEW_MODEL_STORE_OWNER_KEY, owner)
    }
}
