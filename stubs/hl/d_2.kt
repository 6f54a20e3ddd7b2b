// kotlin-reflect's NoLookupLocation (org.jetbrains.kotlin.incremental.components), shrunk into hl.
package hl

/**
 * Holds only WHEN_GET_ALL_DESCRIPTORS, unlike kotlin-reflect's NoLookupLocation, which has many
 * more constants.
 */
enum class d_2 { WHEN_GET_ALL_DESCRIPTORS }
