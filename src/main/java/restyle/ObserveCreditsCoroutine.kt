/*
 * Maps the view model's credits flow to the success payload, with null for any other result, and
 * passes it along with a RestyleFlowCollector to i_2.f.
 */
package restyle

import com.facebook.appevents.i_2
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.network.model.CustomResult

class ObserveCreditsCoroutine(private val viewModel: RestyleViewModel) {

    suspend fun observe() {
        i_2.f(
            i_2.k(viewModel.credits.map { (it as? CustomResult.Success)?.data }),
            RestyleFlowCollector(viewModel)
        )
    }
}
