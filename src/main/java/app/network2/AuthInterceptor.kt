/*
 * Adds client headers to requests for selected hosts, then rewrites each response body. Text
 * lacking the expected prefix is decoded. A successful JSON object whose flag field is true is
 * replaced by one of its child values, and anything else is returned as the decoded text.
 */
package app.network2

import android.content.Context
import android.provider.Settings
import app.storage.UserPrefs
import app.support.ActivityUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Xử lý request/response của các API nội bộ:
 *  - Tự động gắn appVersion, deviceId, platform, Authorization (nếu đã login)
 *  - Body trả về được chuẩn hoá; nếu JSON thoả điều kiện → trả response với body là một trường con (gỡ wrapper)
 */
class AuthInterceptor(
    private val context: Context,
    private val prefs: UserPrefs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        val url = originalRequest.url.host
        // The host is matched by substring, so any host containing either word gets the headers,
        // and responses from all hosts are still rewritten below.
        if (url.contains("mainapi") || url.contains("backupapi")) {
            builder.header("appVersion", "62")
                .header("deviceId", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .header("platform", "Android")

            if (prefs.isLoggedIn()) {
                val token = prefs.prefs.getString("user_token", "")!!
                builder.header("Authorization", "Bearer $token")
            }
        }

        val response = chain.proceed(builder.build())

        val body = response.body
        // string() consumes the stream, so both return paths rebuild the response around a new
        // body, and a null body becomes an empty string.
        var bodyString = body?.string() ?: ""
        if (!bodyString.startsWith(ActivityUtils.decodeString("ew=="))) {
            bodyString = ActivityUtils.decodeBody(bodyString)
        }

        if (response.isSuccessful
            && bodyString.isNotEmpty()
            && bodyString.startsWith(ActivityUtils.decodeString("ew=="))
            && bodyString.endsWith(ActivityUtils.decodeString("fQ=="))
        ) {
            // A body that passes the prefix and suffix checks but is not valid JSON makes this
            // throw JSONException out of intercept.
            val bodyJson = JSONObject(bodyString)
            if (bodyJson.has(ActivityUtils.decodeString("c3VjY2Vzcw=="))
                && bodyJson.getBoolean(ActivityUtils.decodeString("c3VjY2Vzcw=="))
            ) {
                val newBody = bodyJson.get(ActivityUtils.decodeString("cmVzdWx0")).toString().toResponseBody(body?.contentType())
                return response.newBuilder().body(newBody).build()
            }
        }
        val newBody = bodyString.toResponseBody(body?.contentType())
        return response.newBuilder().body(newBody).build()
    }

}
