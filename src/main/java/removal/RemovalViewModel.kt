/*
 * Declares an empty ViewModel with no state or methods.
 */
package removal

import androidx.lifecycle.ViewModel

class RemovalViewModel : ViewModel()
