/*
 * Declares a class with an empty companion object and no members.
 */
package app.jobs

class JobDefaults {

    companion object {

    }
}
