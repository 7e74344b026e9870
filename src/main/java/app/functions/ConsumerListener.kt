package app.functions

import io.reactivex.rxjava3.functions.Consumer

/** A stream callback that takes each value (or error) it is handed. */
interface ConsumerListener : Consumer<Any?>
