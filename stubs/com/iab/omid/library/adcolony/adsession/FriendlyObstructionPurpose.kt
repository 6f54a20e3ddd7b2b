// Stands for the IAB Open Measurement SDK's obstruction purposes (not served).
package com.iab.omid.library.adcolony.adsession

enum class FriendlyObstructionPurpose { OTHER }
