/*
 * Chooses the content of each onboarding pager page. Pages 0 to 2 each call d_2.e with their own
 * before and after drawables and prompt string. They also pass a selected flag that is true when
 * pagerState.o() equals the page, and a click handler made by ml.MultiCaseLambda from that page's
 * PageNavigationAction and onNext. Every other page calls d_2.r with onFinish.
 */
package app.onboarding

import app.bundle.i0
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.R

class OnboardingPagerContent(
    private val pagerState: i0,
    private val uiState: OnboardingUiState,
    private val onFinish: () -> Unit,
    private val scope: CoroutineScope,
    private val onNext: () -> Any?,
) {

    @Composable
    fun renderPage(page: Int) {
        when (page) {
            0 -> {
                d_2.e(
                    R.drawable.page_1_before,
                    R.drawable.page_1_after,
                    pagerState.o() == 0,
                    stringResource(R.string.onboarding_prompt_remove_people),
                    ml.MultiCaseLambda(22, PageNavigationAction(scope, pagerState, 0), onNext)::invoke,
                )
            }
            1 -> {
                d_2.e(
                    R.drawable.page_2_before,
                    R.drawable.page_2_after,
                    pagerState.o() == 1,
                    stringResource(R.string.onboarding_prompt_ai_suggestions),
                    ml.MultiCaseLambda(22, PageNavigationAction(scope, pagerState, 1), onNext)::invoke,
                )
            }
            2 -> {
                d_2.e(
                    R.drawable.page_3_before,
                    R.drawable.page_3_after,
                    pagerState.o() == 2,
                    stringResource(R.string.onboarding_prompt_perfection_super_erase),
                    ml.MultiCaseLambda(22, PageNavigationAction(scope, pagerState, 2), onNext)::invoke,
                )
            }
            else -> {
                d_2.r(
                    uiState.showPremiumPopup && uiState.isPremium,
                    onFinish,
                )
            }
        }
    }
}
