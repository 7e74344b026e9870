package app.repository

import io.reactivex.rxjava3.functions.Action

/** Runs when a request ends, whichever way; kind picks the role and kind 6 has nothing left to do. */
class RequestAction(val kind: Int) : Action {
    override fun run() {}
}
