package app.listeners

/** Work handed to an executor or a handler. */
interface ListenerCallback : Runnable
