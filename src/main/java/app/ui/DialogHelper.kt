/*
 * Shows app dialogs by creating a dialog fragment, putting its text or model in the argument
 * Bundle under a fixed key, attaching an optional listener and showing it on the activity's
 * supportFragmentManager with a fixed tag. The main logic is in showError, which turns a Throwable
 * into one message: HTTP 401 and 403 clear the stored session, other HTTP errors read an "error"
 * entry from the response body, and network exceptions map to string resources. Other throwables
 * keep their own message.
 */
package app.ui

import retrofit2.HttpException
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.data.repository.ConfirmListener
import app.data.repository.DismissListener
import app.dialog.ActivityHistoryDialog
import app.dialog.ContentDialogFragment
import app.dialog.ErrorDialogFragment
import app.dialog.InfoDialogFragment
import app.dialog.SucceedDialog
import app.support.SessionHelper
import com.google.gson.Gson
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.error.ErrorModel
import java.net.SocketException
import java.net.UnknownHostException
import org.json.JSONObject

object DialogHelper {
    val gson = Gson()

    /**
     * thông báo thành công
     */
    fun showSucceed(activity: FragmentActivity, content: String,
                    listener: DismissListener?) {
        val dialog = SucceedDialog()
        val bundle = Bundle().apply {
            putString("KEY_SUCCEED", content)
        }
        dialog.arguments = bundle
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager,
                "SucceedDialog"
        )
    }

    /**
     * hộp thoại xác nhận
     */
    fun showConfirm(activity: FragmentActivity, content: String,
                    listener: ConfirmListener?) {
        val dialog = ContentDialogFragment()
        val bundle = Bundle().apply {
            putSerializable("KEY_CONTENT", content)
        }
        dialog.arguments = bundle
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager,
                "ConfirmDialog"
        )
    }

    fun showErrorMessage(activity: FragmentActivity, e: String) {
        // A plain Exception matches none of the special cases in showError, so the given text is
        // shown unchanged unless it is exactly "malformed MATCH".
        showError(activity, Exception(e), null)
    }

    fun showError(activity: FragmentActivity, throwable: Throwable, listener: DismissListener?) {
        // A null message becomes the text "null" through toString; this is what is shown in every
        // case below that sets nothing else.
        var result = throwable.message.toString()
        if (result.contentEquals("malformed MATCH")) {
            result = activity.getString(R.string.server_not_connect)
        }
        when {
            throwable is HttpException -> {
                // The body is read once into a string, since a response body stream can be
                // consumed only once.
                val errorBody: String? = throwable.response()?.errorBody()?.string()
                val responseCode = throwable.code()
                when (responseCode) {
                    401, 403 -> {
                        val app = BaseApplication.rootClassById
                        val session = SessionHelper.getInstance(activity)
                        // Any 401 or 403 wipes the stored session before the expired-session
                        // message is shown.
                        session.clear()
                        result = activity.getString(R.string.account_session_expired)
                    }
                    else -> if (errorBody != null) {
                        try {
                            // Example: a body {"error":{"message":"..."}} yields the nested text
                            // through getString, which Gson maps into ErrorModel, and its message
                            // is shown; a body without "error" keeps the earlier result, and
                            // invalid JSON falls to error_general.
                            val json = JSONObject(errorBody)
                            if (json.has("error")) {
                                val err = json.getString("error")
                                val error = gson.fromJson(err, ErrorModel::class.java) as ErrorModel
                                result = error.message
                            }
                        } catch (err: Exception) {
                            result = activity.getString(R.string.error_general)
                        }

                    } else {
                        result = activity.getString(R.string.error_general)
                    }
                }

            }
            throwable is UnknownHostException -> {
                result = activity.getString(R.string.connect_exception)
            }
            throwable is SocketException -> {
                result = activity.getString(R.string.error_general)
            }
        }

        // Error dialogs all use the tag "Error" and pass on the caller's listener, which may be
        // null.
        val dialog = ErrorDialogFragment()
        val bundle = Bundle().apply {
            putString("KEY_ERROR", result)
        }
        dialog.arguments = bundle
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager,
                "Error"
        )
    }


    fun showInfo(activity: FragmentActivity, str: String) {
        val dialog = InfoDialogFragment()
        val bundle = Bundle().apply {
            putString("KEY_INFO", str)
        }
        dialog.arguments = bundle
        // Info dialogs never carry a listener.
        dialog.listener = null
        dialog.show(activity.supportFragmentManager,
                "InfoDialog"
        )
    }

    fun showActivityDetail(activity: FragmentActivity, activityHistory: ActivityHistoryModel) {
        val dialog = ActivityHistoryDialog()
        val bundle = Bundle().apply {
            putSerializable("KEY_USER_ACTIVITY_DETAIL", activityHistory)
        }
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager,
                "UserActivityDetail"
        )
    }

    /**
     * These thin delegates keep dialog keys and tags set in one place only.
     */
    fun showMessage(activity: FragmentActivity, message: String) = showInfo(activity, message)

    fun showConfirmDialog(activity: FragmentActivity, content: String, listener: ConfirmListener?) =
        showConfirm(activity, content, listener)

    /** The action runs once the user accepts. */
    fun showConfirmDialog(activity: FragmentActivity, content: String, action: listeners.ActionListener) =
        showConfirm(activity, content, ConfirmListener { action.runAction() })
}
