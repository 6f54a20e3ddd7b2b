package f

import androidx.activity.result.contract.ActivityResultContracts

/** Picks an image of the given mime type. */
typealias PickImageContract = ActivityResultContracts.GetContent
