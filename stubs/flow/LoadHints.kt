// androidx.paging's ViewportHint under a shrunk name.
package flow
/**
 * Empty, while paging's ViewportHint carries page offsets and presented item counts.
 */
class LoadHints
