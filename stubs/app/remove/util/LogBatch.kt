// An ad SDK's batch of forwarded API log lines (not served), which the merged ActionDispatcher encodes as JSON.
package app.remove.util

class LogBatch(@JvmField val logs: List<String>)
