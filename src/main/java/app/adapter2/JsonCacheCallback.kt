/*
 * Adapts a request result for a JsonListener. An error forwards only its message, while a success
 * stores the JSON under cacheKey in JsonCache.cache before notifying the listener; checkNotNull
 * throws if a success carries no JSON.
 */
package app.adapter2

import app.request.ApiResponse
import app.request.ResultCallback

class JsonCacheCallback constructor(private val listener: JsonListener, private val cacheKey: String) : ResultCallback {
    override fun onResult(response: ApiResponse) {
        val error = response.error
        if (error != null) {
            listener.onError(error.message)
        } else {
            val json = checkNotNull(response.json)
            JsonCache.cache[cacheKey] = json
            listener.onSuccess(json)
        }
    }
}
