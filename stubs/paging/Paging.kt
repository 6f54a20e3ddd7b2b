// androidx.paging's hint flow and load type under shrunk names.
package paging
class HintFlow(@JvmField val hints: flow.LoadHints?)
enum class LoadType { REFRESH, PREPEND, APPEND }
