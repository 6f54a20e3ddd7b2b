// A library class under a shrunk name that the shrinker left only as the type of
// AbstractEncoder.sharedInstance (nothing reads or sets that field); no members are called.
package oi

class g0_2
