package app.request

/** A response: its json body, or the error that stopped it. */
class ApiResponse(@JvmField val json: String?, @JvmField val error: Throwable?)
