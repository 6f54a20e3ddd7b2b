// A predicate role of the merged ActionDispatcher (FIAM campaign filter); its test is reactive.Predicate's.
package checks

interface ItemPredicate
