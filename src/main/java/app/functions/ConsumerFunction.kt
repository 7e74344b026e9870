package app.functions

import io.reactivex.rxjava3.functions.Function

/** A stream step that maps each value to another. */
interface ConsumerFunction : Function<Any?, Any?>
