/*
 * Declares a class that cannot be constructed from outside, with an empty companion.
 */
package app.jobs

class JobTags private constructor() {
    companion object {

    }
}
