package app.premium.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The premium offer shown as a bottom sheet. */
class PremiumOfferSheet : BottomSheetDialogFragment()
