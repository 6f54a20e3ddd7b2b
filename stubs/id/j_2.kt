// Guava's Predicate under its shrunk name.
package id

typealias j_2<T> = com.google.common.base.Predicate<T>
