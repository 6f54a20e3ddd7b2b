// androidx.lifecycle's ViewModelKt under its shrunk package: the view model's own coroutine scope.
package io

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object ViewModelKt {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel) = viewModel.viewModelScope
}

/** The same under its other shrunk name: D is viewModelScope. */
object a_2 {
    @JvmStatic
    fun D(viewModel: ViewModel) = viewModel.viewModelScope
}
