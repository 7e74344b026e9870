/*
 * A view model for the admin screen that loads posts ten at a time. loadPage sends results to
 * ListLoadCallback and errors to AdminErrorHandler. Both reach the screen through requireView, so
 * view must be set, directly or through navigator, before a load finishes, or the lateinit access
 * throws.
 */
package app.admin

import admin.AdminNavigator
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.list.ListLoadCallback
import com.jalbevan.giaibai.model.PostModel
import app.repository.PostApiWrapper
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.state.PageState
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity

class AdminPresenter : BaseViewModel() {

    private val api: PostApiWrapper by lazy { ViewModelInitializer(this, 5)() as PostApiWrapper }

    val refreshState = MutableLiveData<ArrayList<PostModel>>()

    @JvmField val pageState = PageState()

    lateinit var view: ActivityAdminActivity

    fun requireView(): AdminNavigator = view

    fun loadPage(page: Int) {
        val filter: HashMap<String, Any?> = HashMap()
        // Pages count from 0; page 2 skips 20 posts and requests the next 10.
        filter["SkipCount"] = 10 * page
        filter["MaxResultCount"] = 10
        disposables.add(
            api.getPosts(
                filter
            ).subscribe(
                ListLoadCallback(this, page, 3)::invoke,
                AdminErrorHandler(this, 0)::invoke
            )
        )
    }

    // The names the admin screen uses: itself and the loaded posts.
    var navigator: ActivityAdminActivity
        get() = view
        set(value) { view = value }

    /**
     * Returns the same live data object as refreshState under a second name, not a copy.
     */
    val activities: MutableLiveData<ArrayList<PostModel>> get() = refreshState
}
