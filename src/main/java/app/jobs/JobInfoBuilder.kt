/*
 * Holds a job description in mutable fields behind fluent setters. Calls may come in any order,
 * and a later call to the same setter wins.
 */
package app.jobs

import android.os.Bundle

/**
 * Describes a job by its tag. Each setter stores its value and returns this builder, so calls
 * chain; unset values stay priority 0, empty extras and updateCurrent false.
 */
class JobInfoBuilder(private val jobTag: String) {

    private var priority = 0

    private var extras = Bundle()

    private var updateCurrent = false

    fun setPriority(priority: Int): JobInfoBuilder {
        this.priority = priority
        return this
    }

    fun setExtras(extras: Bundle): JobInfoBuilder {
        // Keeps the given Bundle itself, so later changes to it show here.
        this.extras = extras
        return this
    }

    fun setUpdateCurrent(updateCurrent: Boolean): JobInfoBuilder {
        this.updateCurrent = updateCurrent
        return this
    }
}
