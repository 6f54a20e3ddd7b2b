/*
 * Declares a view model with no state or members beyond ViewModel.
 */
package retouch

import androidx.lifecycle.ViewModel

class RetouchViewModel : ViewModel()
