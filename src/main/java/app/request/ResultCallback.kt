package app.request

/** Told the response of a request. */
interface ResultCallback {
    fun onResult(response: ApiResponse)
}
