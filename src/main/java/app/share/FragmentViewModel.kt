/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.share

import androidx.lifecycle.ViewModel

class FragmentViewModel : ViewModel()
