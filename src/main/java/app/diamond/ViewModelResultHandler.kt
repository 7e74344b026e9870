/*
 * Kind 0 joins a result list into the title, so [A, B] gives "A, B" and an empty list gives "",
 * then ends refreshing. Other kinds store the user and emit true on the login flag.
 */
package app.diamond

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel

class ViewModelResultHandler(val viewModel: DiamondViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 0) viewModel.run {
            if ((result as List<*>).isNotEmpty()) title.set(result.joinToString(", ")) else title.set("")
            isRefreshing.set(false)
        } else viewModel.run {
            userPrefs.setUserModel(result as UserModel?)
            BaseApplication.loginFlag.onNext(true)
        }
    }
}
