package sp

/** The plan that zb.b_2.b shows; its screen's issue gives it its members. */
class g_2
