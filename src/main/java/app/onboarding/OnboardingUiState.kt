package app.onboarding

/** The walkthrough's last page: whether it offers premium, and whether the user has it. */
data class OnboardingUiState(val showPremiumPopup: Boolean, val isPremium: Boolean)
