/*
 * Server model of restyle styles; every field is nullable, so missing keys read as null.
 */
package ixvelio.app.remove.data

/** A style the server can restyle an image in. */
data class Effect(val styleId: String?, val name: String?, val thumbnailUrl: String?)

data class RestyleEffectsResponse(val styles: List<Effect>?)
