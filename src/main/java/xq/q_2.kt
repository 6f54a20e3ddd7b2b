package xq

/** The owner that zb.b_2.e shows; its screen is not in the tree, so it has no members. */
class q_2
