/*
 * Ignores the auth response and returns whatever the owner's getCurrentLoginInfo gives.
 */
package app.repository

import com.jalbevan.giaibai.model.AuthModel

class AuthResponseHandler(val owner: UserRepository) : (AuthModel.Response) -> Any? {
    override fun invoke(response: AuthModel.Response): Any? {
        return owner.getCurrentLoginInfo()
    }
}
