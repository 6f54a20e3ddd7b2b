/*
 * Declares an empty class with no members or state.
 */
package mp

class AppDependency
