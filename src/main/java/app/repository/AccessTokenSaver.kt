/*
 * Stores the response's access token in the owner's shared preferences under user_token, then
 * returns the same response object unchanged.
 */
package app.repository

import com.jalbevan.giaibai.model.AuthModel

class AccessTokenSaver(val owner: UserRepository) : (AuthModel.Response) -> AuthModel.Response {
    override fun invoke(response: AuthModel.Response): AuthModel.Response = response.also {
        val d = owner.pref
        val accessToken = it.accessToken
        val preferences = d.sharedPref
        val edit = preferences.edit()
        val edit2 = edit.putString("user_token", accessToken)
        edit2.apply()
    }
}
