package xq

/** The owner that zb.b_2.e shows; its screen's issue gives it its members. */
class q_2
