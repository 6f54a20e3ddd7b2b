/*
 * Exposes this top-level replace under the class name StringHelpers, so Java code can call it
 * statically.
 */
@file:JvmName("StringHelpers")

package strings

/**
 * Kotlin's String.replace for Java callers: every occurrence of oldValue, matched case-sensitively,
 * becomes newValue.
 */
fun replace(value: String, oldValue: String, newValue: String): String {
    return value.replace(oldValue, newValue)
}
