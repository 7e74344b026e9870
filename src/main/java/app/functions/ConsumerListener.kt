@file:Suppress("UPPER_BOUND_VIOLATED")

package app.functions

import io.reactivex.rxjava3.functions.Consumer

/** A stream callback that takes each value (or error) it is handed, null included. */
interface ConsumerListener : Consumer<Any?>
