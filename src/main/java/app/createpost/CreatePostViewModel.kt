/*
 * Holds the create-post form as observable fields that the layout binds to, with the attached
 * photos as LiveData, and sends the post. submitPost snapshots the fields, then chains the
 * request, content, profanity and upload stages as RxJava Singles. On success it subtracts the
 * post's rewards from the stored user and closes the fragment through the view back-reference; on
 * failure it hands the error to the fragment. updateContentValidity recomputes contentValid, and
 * the fragment calls it on every content or category change.
 */
package app.createpost

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.callbacks2.DispatchLambda
import app.repository.PhotoPostSender
import app.repository.PostApiWrapper
import app.repository.ProfanityCheckFunction
import app.support.LazyFactory
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.CheckProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel
import app.viewmodel.spin.ViewModelInitializer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

class CreatePostViewModel : BaseViewModel() {
    /**
     * Must be set by the fragment before submitPost runs, because both subscribe callbacks use it.
     */
    lateinit var view: CreatePostFragment
    /**
     * Created on first access, which happens in submitPost.
     */
    val service: Lazy<PostApiWrapper> = LazyFactory.create { ViewModelInitializer(this, 5)() as PostApiWrapper }
    val content = ObservableField<String>()
    val placeholderText = ObservableField<String>("----------")
    val diamondCost = ObservableField<Int>(0)
    val ticketCost = ObservableField<Int>(0)
    /**
     * Starts false, so validatePost rejects the post until content and category pass
     * updateContentValidity.
     */
    val contentValid = ObservableField<Boolean>(false)
    val showInPost = ObservableField<Boolean>(true)
    val category = ObservableField<CategoryModel?>()
    /**
     * Holds no value until the first photo is added; the fragment relies on this null to seed the
     * photo from its arguments only once.
     */
    val selectedPhotos: MutableLiveData<ArrayList<PhotoSelected>> = MutableLiveData()

    fun submitPost() {
        // -1 stands for "no category picked".
        val categoryId = category.get()?.id ?: -1
        // Uses the parent of the category cached in extraValues, and falls back to the user's
        // solver class when the entry or its parentId is missing.
        val parentId = (BaseApplication.extraValues[categoryId] as CategoryModel?)?.parentId
                ?: userRepository().getSolverClassId()
        val ytRepository = service.value
        val content = content.get()?.trim().toString()
        val ticketCost = ticketCost.get()
        val diamondCost = diamondCost.get()
        // An empty list is used when no photo was ever attached.
        var photos = selectedPhotos.value ?: ArrayList<PhotoSelected>()
        val text = PostApiWrapper.joinTexts(photos)
        // The stages run in order: request, content step, profanity check over the text and the
        // photo texts, then upload. A failure at any stage skips the later ones and goes to the
        // error callback. Work runs on the io scheduler and results arrive on the main
        // thread.
        ytRepository.createRequest()
                .flatMap { DispatchLambda(ytRepository, content, 16)(it) as Single<CheckProfanityWordError> }
                .flatMap(ProfanityCheckFunction(photos, ytRepository, text, 0)::invoke)
                .flatMap { PhotoPostSender(ytRepository, categoryId, parentId, content, ticketCost, diamondCost, photos)(it) as Single<PostModel> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            this.view.run {
                                it as PostModel
                                // The balance update runs only if either reward is positive.
                                var isReward = it.rewardDiamond > 0 || it.rewardTicket > 0
                                if (isReward) {
                                    val user = userRepository().userModel()
                                    if (user != null) {
                                        // For example, diamond 50 with rewardDiamond 10 and
                                        // rewardTicket 0 gives diamond 40 and an unchanged
                                        // ticketRemain.
                                        user.diamond = user.diamond  - it.rewardDiamond
                                        user.ticketRemain = user.ticketRemain  - it.rewardTicket
                                    }
                                    userRepository().saveUser(user)
                                    // Publishes the updated user so screens observing currentUser
                                    // refresh their balances.
                                    currentUser.value = user
                                    BaseApplication.loginFlag.value = true
                                }
                                hideLoading()
                                loadingDialog?.dismiss()
                                // Closes the create-post dialog only after the loading indicators
                                // are gone.
                                dismiss()
                            }
                        },
                        {
                            this.view.run {
                                if (it is CheckProfanityWordError) {
                                    // Shows the censored text in the input; this set also re-runs
                                    // the validity check through the fragment's callback.
                                    this@CreatePostViewModel.content.set(it.censoredContent);
                                }
                                onError(it)
                            }
                        }
                ).let { disposables.add(it) }


    }

    fun updateContentValidity() {
        val content = content.get()
        val category = category.get()
        val contentLen = content?.length ?: 0
        // Both conditions are required: 11 characters with a category gives true, while 10
        // characters, or any length without a category, gives false.
        contentValid.set(contentLen > 10 && category != null)
    }

    /** The reward row picked in the reward dialog. */
    val selectedIndex = ObservableField<Int>(0)

    /** The selected category's name and parent, shown once a category is picked. */
    val categoryLabel = ObservableField<String>()
}
