/*
 * Holds shared Name constants for the value and message annotation arguments; @JvmField exposes
 * them as static fields.
 */
package jl

import yl.Name

/**
 * Argument names of the Java annotations mapped to Kotlin ones (kotlin-reflect's JvmAnnotationNames).
 */
object JavaAnnotationNames {
    @JvmField val VALUE = Name("value")
    @JvmField val MESSAGE = Name("message")
}
