/*
 * Server answer to an enhance request; outputImages is null when absent.
 */
package ixvelio.app.remove.network.model

data class EnhanceImageResponse(val outputImages: List<String>?)
