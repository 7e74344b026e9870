/*
 * Applies one page of a list load to the view model that requested it. Each instance is built with
 * an owner view model, a mode and a kind, and is later invoked with the loaded page. invoke uses
 * kind to pick a branch, casts the result to that branch's list type and the owner to the matching
 * view model, then replaces the stored list when mode is 0 or appends to it otherwise. Every
 * branch sets isEndLoadMore from whether the page is empty, and most also update isNoData and
 * isRefresh on the owner's pageState.
 */
package app.list

import app.admin.AdminPresenter
import app.answers.AnswerListViewModel as AnswersListViewModel
import app.base.BaseViewModel
import app.gamerank.RankingViewModel
import app.history.ActivityHistoryViewModel
import app.notify.ui.AnswerListViewModel
import app.posts.PostListViewModel
import app.profile.ProfileViewModel
import app.support.ActivityUtils
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.NotificationSystemModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.RankModel
import permission.PermissionSession
import social.viewmodel.SocialDetailViewModel

/**
 * Kind codes that choose the branch in invoke; any value not listed here falls to the else branch,
 * which expects an AnswersListViewModel owner.
 */
private const val PAST_ACTIVITIES = 0
private const val ACTIVITY_HISTORY = 1
private const val RANKINGS = 2
private const val DEBT_CONFIRMATIONS = 3
private const val POSTS = 4
private const val ANSWER_LIST = 5
private const val PROFILE_EVENTS = 6
private const val SOCIAL_ANSWER_POSTS = 7

/** A mode of 0 replaces the loaded list; any other mode appends the next page. */
private const val MODE_INITIALIZE = 0

/**
 * Implements the function type (Any?) -> Unit so an instance can be passed directly wherever such
 * a result callback is taken; kind and mode are fixed when it is built.
 */
class ListLoadCallback
    (
    private val owner: BaseViewModel,
    private val mode: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    // The casts below are unchecked, so pairing a kind with the wrong owner throws at the owner
    // cast, and a null result fails its list cast.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            PAST_ACTIVITIES -> {
                val list = result as List<RankModel>
                val vm  = owner as RankViewModel
                // An empty page marks the end of paging: appending an empty page sets
                // isEndLoadMore to true and leaves the list as it was.
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.rankLiveData
                if (mode == MODE_INITIALIZE) {
                    // The incoming page is copied into a new ArrayList, so the stored list does
                    // not share the caller's list; for example, a stored [a, b] initialized with
                    // [c] becomes [c].
                    ld.value?.clear(); ld.value = ArrayList(list); ActivityUtils.notifyChanged(ld)
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld) }
                vm.pageState.isRefresh.set(false)
            }
            ACTIVITY_HISTORY -> {
                val list = result as List<ActivityHistoryModel>
                val vm  = owner as ActivityHistoryViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                // loadingState is cast to a mutable list LiveData so this branch can assign and
                // append to it.
                val ld  = vm.loadingState as androidx.lifecycle.MutableLiveData<ArrayList<ActivityHistoryModel>?>; val ps = vm.pageState
                if (mode == MODE_INITIALIZE) {
                    // isNoData is true only when the first page comes back empty; the append path
                    // below always sets it back to false.
                    ld.value?.clear(); ld.value = ArrayList(list); ps.isNoData.set(list.isEmpty())
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld); ps.isNoData.set(false) }
                ps.isRefresh.set(false)
            }
            RANKINGS -> {
                val list = result as List<GameRankModel>
                val vm  = owner as RankingViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.rankList
                if (mode == MODE_INITIALIZE) {
                    ld.value?.clear(); ld.value = ArrayList(list); ActivityUtils.notifyChanged(ld)
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld) }
                vm.pageState.isRefresh.set(false)
            }
            DEBT_CONFIRMATIONS -> {
                val list = result as List<PostModel>
                val vm  = owner as AdminPresenter
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.refreshState; val ps = vm.pageState
                if (mode == MODE_INITIALIZE) {
                    // This branch both assigns the new value and calls notifyChanged on the
                    // initialize path.
                    ld.value?.clear(); ld.value = ArrayList(list); ps.isNoData.set(list.isEmpty()); ActivityUtils.notifyChanged(ld)
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld); ps.isNoData.set(false) }
                ps.isRefresh.set(false)
            }
            POSTS -> {
                val list = result as List<NotificationSystemModel>
                val vm  = owner as PostListViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.liveData; val ps = vm.pageState
                if (mode == MODE_INITIALIZE) {
                    // On append, this branch leaves isNoData unchanged.
                    ld.value?.clear(); ld.value = ArrayList(list); ps.isNoData.set(list.isEmpty())
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld) }
                ps.isRefresh.set(false)
            }
            ANSWER_LIST -> {
                val list = result as List<AnswerModel>
                val vm  = owner as AnswerListViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.listLiveData; val ps = vm.pageState
                if (mode == MODE_INITIALIZE) {
                    ld.value?.clear(); ld.value = ArrayList(list); ps.isNoData.set(list.isEmpty())
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld); ps.isNoData.set(false) }
                ps.isRefresh.set(false)
            }
            PROFILE_EVENTS -> {
                val list = result as List<PostModel?>
                val vm  = owner as ProfileViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.postsLiveData
                if (mode == MODE_INITIALIZE) {
                    // The old list is not cleared; the LiveData simply points at a new copy.
                    ld.value = ArrayList(list)
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld) }
                val ps = vm.pageState
                // Only an empty initial page counts as no data, so an empty later page keeps
                // existing rows visible.
                ps.isNoData.set(mode == MODE_INITIALIZE && list.isEmpty())
                ps.isRefresh.set(false)
                // Clearing isLoadingFirst here ends the first-load state whichever mode ran.
                ps.isLoadingFirst.set(false)
            }
            SOCIAL_ANSWER_POSTS -> {
                val list = result as List<AnswerModel>
                val vm  = owner as SocialDetailViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                val ld  = vm.postLiveData
                if (mode == MODE_INITIALIZE) {
                    ld.value = ArrayList(list)
                } else { ld.value?.addAll(list); ActivityUtils.notifyChanged(ld) }
                // The search covers the whole merged list, not just this page, so an answer marked
                // isAnswer on an earlier page still counts.
                val winning = (ld.value?.firstOrNull { it.isAnswer })
                // canMarkResolved is true only when the post is loaded and unresolved, an answer
                // is marked, and the current session grants either of the two permission names; a
                // missing post or session yields false.
                vm.canMarkResolved.set(
                    vm.postModel.value
                        ?.takeIf { !it.resolved && winning != null }
                        ?.let {
                            PermissionSession.current?.grantedPermissionNames?.contains("Admin.Answer.MarkReviewed") == true
                                    || PermissionSession.current?.grantedPermissionNames?.contains("Admin.Post.MarkAsResolvedHighPrize") == true
                        } ?: false
                )
                // isNoData follows the merged list size, so a null list value leaves it false.
                vm.pageState.isNoData.set(ld.value?.size == 0)
                // The screen's pull-to-refresh spinner follows loadingState: the page has come.
                vm.loadingState.value = false
            }
            else -> { // GLOBAL_ANSWERS
                val list = result as List<PostModel?>
                val vm  = owner as AnswersListViewModel
                vm.pageState.isEndLoadMore.set(list.isEmpty())
                // A LinkedHashSet keeps arrival order and drops pages' repeated items.
                val ld  = vm.resultLiveData as androidx.lifecycle.MutableLiveData<LinkedHashSet<PostModel?>?>
                if (mode == MODE_INITIALIZE) {
                    ld.value?.clear(); ld.value = LinkedHashSet(list)
                } else {
                    // For example, a set of 10 that receives a page of 5 already-present posts
                    // stays at 10, so the check below sets pendingRefresh.
                    val countBefore = ld.value?.size ?: 0
                    ld.value?.addAll(list)
                    // A non-empty page that added nothing new to the set was made up only of duplicates.
                    if (!vm.pendingRefresh && list.isNotEmpty() && (ld.value?.size ?: 0) == countBefore) {
                        // This branch only ever sets the flag to true and never clears it.
                        vm.pendingRefresh = true
                    }
                    ActivityUtils.notifyChanged(ld)
                }
                val ps = vm.pageState
                // As in the profile branch, only an empty first page sets isNoData.
                ps.isNoData.set(mode == MODE_INITIALIZE && list.isEmpty())
                ps.isRefresh.set(false)
                ps.isLoadingFirst.set(false)
            }
        }
    }
}
