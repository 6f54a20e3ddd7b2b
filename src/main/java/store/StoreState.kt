package store

/** The state of the store composables com.android.billingclient.api.b_2.d/.i; their screen is not in
 * the tree, so it has no members. */
class StoreState
