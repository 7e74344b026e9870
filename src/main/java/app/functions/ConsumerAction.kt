package app.functions

import io.reactivex.rxjava3.functions.Action

/** A stream step run once, when the stream completes. */
interface ConsumerAction : Action
