package httpparts

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Builds a form-data part with a field name, a file name and a body. */
object FormParts {
    fun create(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, body)
}
