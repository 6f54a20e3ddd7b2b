/*
 * Declares a class that cannot be constructed from outside, with an empty companion.
 */
package app.jobs

class JobExtras private constructor() {

    companion object {

    }
}
