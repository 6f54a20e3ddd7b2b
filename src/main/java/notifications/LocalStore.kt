/*
 * Holds the Context given at construction; CoreDependency names this same type.
 */
package notifications

import android.content.Context

class LocalStore(val context: Context)

/** The service lookup's name for the local store. */
typealias CoreDependency = LocalStore
