@file:Suppress("UPPER_BOUND_VIOLATED")

package app.functions

import io.reactivex.rxjava3.functions.Function

/** A stream step that maps each value to another, null included. */
interface ConsumerFunction : Function<Any?, Any?>
