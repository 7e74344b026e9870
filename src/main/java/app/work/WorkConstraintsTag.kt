/*
 * Creates the WorkManager Logger tag for constraint-tracking log messages.
 */
package app.work

import androidx.work.Logger

val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
