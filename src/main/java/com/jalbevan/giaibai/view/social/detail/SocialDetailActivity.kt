/*
 * Shows one social post with its answers: a data-bound header reads the view model, and an
 * AnswerAdapter lists the answers page by page. onCreate registers the LiveData observers first,
 * then puts in the post from the intent, or loads it by id, starts the first answer page and
 * builds the adapter. The observers deliver only once the activity is started, which is after
 * onCreate has built the adapter they use. Taps on rows come in through answerListener, which
 * picks the photo, profile or like path by the item's type. The view model's disposables hold
 * every subscription made here and are cleared in onDestroy.
 */
package com.jalbevan.giaibai.view.social.detail

import app.adapter3.AnswerAdapter
import app.ads.AdManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import app.base.BaseActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import app.databinding.ActivitySocialDetailBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import permission.PermissionSession
import app.social.photo.PhotoDetailFragment
import photo.PhotoMode
import app.support.AppConfigCache
import social.viewmodel.SocialDetailViewModel
import java.io.File

class SocialDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var viewModel: SocialDetailViewModel
    lateinit var binding: ActivitySocialDetailBinding
    lateinit var adapter: AnswerAdapter
    lateinit var photoFile: File
    lateinit var tempFile: File

    companion object {
        /**
         * Post id requested when the intent carries no extras at all; Bundle.getInt already gives
         * 0 for a missing key.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Dispatch is by runtime type, and any other item, null included, is ignored. A PostModel item
     * toggles the like of the shown post, not of the item passed in.
     */
    val answerListener: (Any?, View?) -> Unit = { item, _ ->
        when (item) {
            is PhotoSelected -> showSelectedPhoto(item)
            is Photo -> showPhotoDetail(item)
            is UserModel -> openProfile(item)
            is PostModel -> toggleLike()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_detail)
        viewModel = ViewModelProvider(this).get(SocialDetailViewModel::class.java)
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so a downward
        // drag in a collapsed state scrolls instead of refreshing.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.swipeRefresh.isEnabled = offset == 0
        })

        // The header is bound again on the main thread: its views and image loads can't be touched
        // from the io scheduler.
        BaseApplication.getObservable(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.viewModel = viewModel
                    binding.executePendingBindings()
                }
                .also { viewModel.disposables.add(it) }

        viewModel.postLiveData.observe(this) { answers ->
            adapter.items.clear()
            // The whole list is replaced, so a null list clears the rows.
            adapter.items.addAll(answers.orEmpty())
            adapter.notifyDataSetChanged()
        }
        viewModel.postModelLiveData.observe(this) { post ->
            adapter.post = post
            // Rows bound before the post came (opened by its id) are bound again with it.
            adapter.notifyDataSetChanged()
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
        // The answer the admin marked shows as chosen, without its mark control.
        viewModel.acceptedAnswer.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.loadingState.observe(this) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading == true
        }

        binding.swipeRefresh.setOnRefreshListener(this)
        // The spinner shows at once because the post and answer loads start below.
        binding.swipeRefresh.isRefreshing = true
        val postModel = intent.extras?.getSerializable("KEY_FEED") as PostModel?
        val postId = intent.extras?.getInt("KEY_POST_ID")
        val isSupportFeed = AppConfigCache.scanSetting.showInSupport && viewModel.session.isLoggedIn()
        viewModel.supportEnabled.postValue(isSupportFeed)
        viewModel.activity = this
        // The value is set directly rather than posted, so the null check below already sees the
        // passed post.
        viewModel.postModelLiveData.value = postModel
        viewModel.fallbackId = postId
        viewModel.listeners.add {
            viewModel.loadAnswers(viewModel.currentPostId, 0)
        }
        // The post was not passed in, so it is loaded by its id
        if (viewModel.postModelLiveData.value == null) {
            // On error only the spinner is cleared and the post stays null, so like and photo taps
            // then do nothing.
            viewModel.api.getPost(postId ?: DEFAULT_INT)
                    .subscribe(
                            { post -> viewModel.postModelLiveData.postValue(post) },
                            { viewModel.loadingState.postValue(false) }
                    )
                    .also {
                        viewModel.disposables.add(it)
                    }
        }
        viewModel.loadAnswers(viewModel.currentPostId, 0)

        adapter = AnswerAdapter(
                binding.rvAnswer,
                viewModel.pageState,
                app.adapter2.MultiHandler(this, 0),
                viewModel.userLiveData.value
        )
        // With no current permission session, or without that permission, the mark control stays
        // hidden.
        adapter.showActions = PermissionSession.current
                ?.grantedPermissionNames
                ?.contains("Admin.Answer.MarkAsAnswer") ?: false
        adapter.post = viewModel.postModelLiveData.value
        binding.rvAnswer.adapter = adapter
        adapter.loadMoreListener = app.ui.base.OnLoadMoreListener {
            // The offset is the number of rows already loaded: with 20 rows, the next page is
            // requested from 20.
            viewModel.loadAnswers(viewModel.currentPostId, adapter.items.size)
        }
        AdManager.showBanner(
                this@SocialDetailActivity,
                binding.adView,
                binding.viewBanner,
                AppConfigCache.adsSocial.bannerDetail
        )
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        // Pending requests are disposed before the activity is torn down, so their callbacks no
        // longer touch the binding.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    override fun onRefresh() {
        // The scroll state is reset before reloading from offset 0, whose result replaces the list
        // through the observer.
        adapter.resetScrollState()
        viewModel.loadAnswers(viewModel.currentPostId, 0)
    }

    fun showSelectedPhoto(item: PhotoSelected) {
        // At most one photo stays selected: the list is cleared before the new one is added.
        viewModel.selectedPhotos.clear()
        viewModel.selectedPhotos.add(item)
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    fun showPhotoDetail(photo: Photo) {
        // Nothing opens until the post is known, because the fragment needs it.
        val feed = viewModel.postModelLiveData.value ?: return
        val fragment = PhotoDetailFragment()
        val arguments = Bundle()
        arguments.putSerializable("KEY_PHOTO", photo)
        arguments.putSerializable("KEY_FEED", feed)
        arguments.putSerializable("KEY_TYPE", PhotoMode.DETAIL)
        fragment.arguments = arguments
        fragment.navigator = app.view.TypedDelegate(this, 0).also {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
        fragment.show(supportFragmentManager, "")
    }

    fun openProfile(user: UserModel) {
        // Only a true value opens the profile; false or null goes to login.
        if (viewModel.loggedIn.value == true) {
            val intent = Intent(this, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", user)
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    fun toggleLike() {
        // Only an explicit false sends the user to login. A null value lets the like go ahead,
        // unlike openProfile.
        if (viewModel.loggedIn.value == false) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }
        val viewModel = viewModel
        val post = viewModel.postModelLiveData.value ?: return
        // The post is changed locally before the request; on error the local change is undone and
        // the loading indicator is cleared.
        post.handleLike()
        (if (post.currentUserLiked) viewModel.api.likePost(post.id) else viewModel.api.unlikePost(post.id))
                .subscribe(
                        { },
                        {
                            viewModel.loadingState.postValue(false)
                            // The undo and the rebind are put on the main thread, whatever thread
                            // the error arrives on.
                            runOnUiThread {
                                post.handleLike()
                                binding.viewModel = viewModel
                                binding.executePendingBindings()
                            }
                        }
                )
                .also { viewModel.disposables.add(it) }
        // Rebinding here shows the toggled state before the server answers.
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun onBackPressed() {
        val result = Intent()
        val model = viewModel.postModelLiveData.value
        if (model != null) {
            // The count sent back is the post's total, or the number of answers loaded here if
            // larger, and the visit adds one view.
            model.totalAnswers = maxOf(model.totalAnswers, viewModel.postLiveData.value?.size ?: 0)
            model.totalViews++
            result.putExtra("KEY_FEED", viewModel.postModelLiveData.value)
            // The result is set only when a post exists; otherwise the activity finishes with the
            // default cancelled result.
            setResult(Activity.RESULT_OK, result)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 101 with an OK result carrying "CODE_RESULT_DATA" replaces the selected
        // photo; every result still goes to super.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.extras != null && data.extras?.containsKey("CODE_RESULT_DATA") == true) {
                    val item = data.extras?.getSerializable("CODE_RESULT_DATA") as PhotoSelected
                    showSelectedPhoto(item)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Adding to the view model's list does not notify its observers, so the adapter list and
     * counters are kept in step by hand here.
     */
    fun addAnswer(answer: AnswerModel) {
        viewModel.selectedPhotos.clear()
        viewModel.postLiveData.value?.add(answer)
        viewModel.postModelLiveData.value?.apply {
            totalAnswers += 1
        }
        adapter.items.add(answer)
        // After the add, the new row sits at size minus one: with 4 rows before, it is inserted at
        // index 4.
        adapter.notifyItemInserted(adapter.items.size - 1)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The scroll is posted so it runs after the RecyclerView has laid out the inserted row.
        binding.rvAnswer.post {
            binding.rvAnswer.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    /** A photo made from an answer row is shown as the comment's attachment. */
    fun onPhotoSelected(selected: PhotoSelected) = showSelectedPhoto(selected)
}
