// kotlin-reflect's Java resolver context (shrunk into qf), with the member the view model creator reads.
package qf

interface ResolverContext {
    val upperBoundResolver: Any?
}
