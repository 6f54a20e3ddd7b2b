package store

/** The state of the store composables com.android.billingclient.api.b_2.d/.i; their screen's issue gives it its members. */
class StoreState
