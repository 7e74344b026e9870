package app.adapter2

/** Told the json of a response, or its error message. */
interface JsonListener {
    fun onSuccess(json: String)

    fun onError(message: String?)
}
