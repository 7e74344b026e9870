package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.jalbevan.giaibai.model.UserModel

class UserPrefs(context: Context) {

    val prefsLazy = lazy(LazyThreadSafetyMode.NONE, PreferencesProvider(context, 1))
    val gson: Gson = Gson()

    val sharedPref: SharedPreferences
        get() = prefsLazy.value

    val prefs: SharedPreferences
        get() = prefsLazy.value

    fun getSolverClassId(): Int {
        // Returns 0 when no class id was ever stored.
        val id = sharedPref.getInt("solver_class_id", 0)
        return id
    }

    fun setSolverClassId(id: Int) {
        sharedPref.edit {
            putInt("solver_class_id", id)
        }
    }

    fun isLoggedIn(): Boolean {
        // A missing token reads as the empty default, so missing and empty both mean logged out.
        return sharedPref.getString("user_token", "")!!.isNotEmpty()
    }

    fun userModel(): UserModel? {
        return gson.fromJson(sharedPref.getString("user_model", ""), UserModel::class.java) as UserModel?
    }

    fun setUserModel(model: UserModel?) {
        sharedPref.edit {
            // A null model is written as the JSON text "null".
            putString("user_model", gson.toJson(model))
        }
    }

    fun saveUser(model: UserModel?) = setUserModel(model)

    fun getNotificationCount(): Int {
        var i = sharedPref.getInt("number_notification", 0)
        // Negative counts are clamped to 0 on read only; setNotificationCount stores any value.
        if (i < 0) i = 0
        return i
    }

    fun setNotificationCount(count: Int) {
        sharedPref.edit {
            putInt("number_notification", count)
        }
    }

    fun getUserModel(): UserModel? = userModel()
    /** The home screen's reads: the signed-in user, the unread notification count, the chosen class. */
    fun currentUser(): UserModel? = userModel()

    fun badgeCount(): Int = getNotificationCount()

    fun selectedPosition(): Int = getSolverClassId()
    /** The grade (class) the solver lists, as its id. */
    fun currentGrade(): Int = getSolverClassId()
    /** The stored user, read as a property. */
    val user: UserModel?
        get() = userModel()

    /** The signed-in user's id; 0 when no one is signed in. */
    fun userId(): Int = userModel()?.id ?: 0

    /** The chosen class, the root category of the solver's lists. */
    fun category(): Int = getSolverClassId()
    /** The signed-in user's token, empty when logged out. */
    val token: String get() = sharedPref.getString("user_token", "")!!

    /** The class whose scans and pages are stored: the solver's selected class. */
    fun key(): Int = getSolverClassId()
}
