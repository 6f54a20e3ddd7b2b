package billing

/** ScreenLambda's name for a plan with the store's product details (its cheapest-offer case). */
typealias PurchaseDetailsState = BillingPlan
