// The Kotlin compiler's SAM adapter under its shrunk name: a FragmentResultListener that hands the
// result bundle on to a function.
package jq

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FunctionAdapter(arity: Int, private val function: Function1<Bundle, Any?>) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        function.invoke(result)
    }
}
