// androidx.paging's pair of hint flows under a shrunk name.
package onboarding
class OnboardingUiState(owner: Any?) {
    @JvmField val first: Any = paging.HintFlow(null)
    @JvmField val second: Any = paging.HintFlow(null)
}
