// Compose foundation's PagerState under its shrunk name.
package a0

typealias i0 = androidx.compose.foundation.pager.PagerState
