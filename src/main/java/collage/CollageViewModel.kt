/*
 * A ViewModel with no state or behaviour of its own.
 */
package collage

import androidx.lifecycle.ViewModel

class CollageViewModel : ViewModel()
