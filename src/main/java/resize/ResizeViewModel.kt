/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package resize

import androidx.lifecycle.ViewModel

class ResizeViewModel : ViewModel()
