// Two shrunk event classes (zp) whose payloads, b and c, are handed to a callback.
package zp

class i_2(@JvmField val b: Any?)

class j_2(@JvmField val c: Any?)
