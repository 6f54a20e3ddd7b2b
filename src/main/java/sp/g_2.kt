package sp

/** The plan that zb.b_2.b shows; its screen is not in the tree, so it has no members. */
class g_2
