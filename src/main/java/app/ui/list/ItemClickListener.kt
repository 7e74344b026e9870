/*
 * Handles row clicks for several list adapters in one View.OnClickListener, where kind picks the
 * branch and the three untyped fields are cast to whatever that branch expects. The branches open
 * a user notification, toggle a post like, expand a document group or open a document among its
 * siblings, and toggle a content pick in share mode before reporting the selection. Whoever builds
 * the listener must pass owner, first and second in the order the chosen branch casts them; a
 * mismatch throws ClassCastException on click.
 */
package app.ui.list

import android.view.View

import app.adapter.HistoryNotificationAdapter
import app.notification.NotificationViewHolder as HistoryNotificationHolder
import app.adapter3.PostListAdapter
import app.adapter3.PostViewHolder
import app.helper.AppHelper
import app.model.content.PickTab
import app.multilevel.ExpandableItem
import app.dispatch.DispatchRunnable
import app.ui.content.ContentAdapter
import app.ui.solver.CategoryFragment
import app.ui.solver.DocumentAdapter
import app.ui.solver.DocumentHolder
import com.multilevelview.MultiLevelRecyclerView
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.NotificationUserModel
import com.jalbevan.giaibai.model.PostModel
import content.pick.PickHolder
import content.pick.TypedPickHolder

import java.util.ArrayList

class ItemClickListener(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val historyNotificationAdapter = owner as HistoryNotificationAdapter
                val notificationUserModel = first as NotificationUserModel
                val historyNotificationHolder = second as HistoryNotificationHolder
                historyNotificationAdapter.listener.onNotificationClick(notificationUserModel)
                // The follow-up runnable is posted on the row's root view, so it runs on the UI
                // thread one second after the adapter's listener has been told.
                historyNotificationHolder.binding.root.postDelayed(DispatchRunnable(16, notificationUserModel, historyNotificationHolder), 1000L)
            }
            1 -> {
                val postListAdapter = owner as PostListAdapter
                val postModel = first as PostModel
                val postViewHolder = second as PostViewHolder
                val userModel = postListAdapter.user
                val p = postListAdapter.listener
                // Without a user only the callback runs. With one, the model's like state is
                // changed locally and the row rebound, so the row reflects the change right away.
                if (userModel == null) {
                    p.onLikeClick(postModel.id)
                } else {
                    postModel.handleLike()
                    postViewHolder.binding.setPost(postModel)
                    p.onLikeClick(postModel.id)
                    postViewHolder.binding.executePendingBindings()
                }
            }
            2 -> {
                val documentContent = owner as DocumentContent
                val documentHolder = first as DocumentHolder
                val documentAdapter = second as DocumentAdapter
                if (documentContent.isGroup) {
                    // The arrow turns to 90 degrees when a collapsed group is clicked and back to
                    // 0 when an expanded one is. The binding flag below is set to the opposite of
                    // isExpanded, so it tracks the state the group is moving to.
                    documentHolder.binding.imageView.animate().setDuration(100L).rotation(if (documentContent.isExpanded) 0.0f else 90.0f).start()
                    val documentBinding = documentHolder.binding
                    documentBinding.mIsFree = !documentContent.isExpanded
                    synchronized(documentBinding) {
                        documentBinding.mDirtyFlags = documentBinding.mDirtyFlags or 4L
                    }
                    documentBinding.notifyPropertyChanged(18)
                    documentBinding.executePendingBindings()
                    documentHolder.binding.executePendingBindings()
                } else {
                    val listenerHolder = documentAdapter.listener
                    listenerHolder.javaClass
                    val categoryFragment = listenerHolder.target as CategoryFragment
                    val multiLevelRecyclerView: MultiLevelRecyclerView = categoryFragment.binding.multiLevelList
                    multiLevelRecyclerView.javaClass
                    val parentItem = try {
                        val expandableItemArray = multiLevelRecyclerView.s1.i
                        // Finds the parent. At level 1 the item at this position itself is used;
                        // deeper items step backwards from their position until they meet an item
                        // exactly one level up. Example: a level-3 item at position 7, with
                        // level-2 items at 5 and 2, stops at 5.
                        if (documentContent.level != 1) {
                            // walk back to the nearest item one level above
                            var position = documentContent.position
                            while ((expandableItemArray[position] as ExpandableItem).level != documentContent.level - 1) {
                                position--
                            }
                            expandableItemArray[position] as ExpandableItem
                        } else {
                            expandableItemArray[documentContent.position] as ExpandableItem
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        null as ExpandableItem?
                    }
                    // Keeps only DocumentContent children, then drops groups, so the list holds
                    // the leaf entries under that parent in child order.
                    val children = parentItem!!.children
                    val arrayList = ArrayList<ExpandableItem>()
                    for (child in children) {
                        if (child is DocumentContent) {
                            arrayList.add(child)
                        }
                    }
                    val filteredList = ArrayList<DocumentContent>()
                    for (element in arrayList) {
                        val documentContent2 = element as DocumentContent
                        if (!documentContent2.isGroup) {
                            filteredList.add(documentContent2)
                        }
                    }
                    val requireActivity = categoryFragment.requireActivity()
                    val pickTab = PickTab.OTHER
                    val contentModels = ArrayList<ContentModel>()
                    for (item in filteredList) {
                        contentModels.add(item.convertToContentModel())
                    }
                    // The start index is the clicked item's place among those leaves, so the
                    // detail screen opens on it with its siblings alongside; indexOf gives -1 if
                    // it is not among them.
                    AppHelper.startSolverDetail(requireActivity, filteredList.indexOf(documentContent), contentModels, pickTab)
                }
            }
            3 -> {
                val contentAdapter = owner as ContentAdapter
                val typedPickHolder = first as TypedPickHolder
                val contentModel = second as ContentModel
                // Only share-sourced adapters track a multi-selection. The map keyed by content id
                // is toggled, either removing an existing entry or adding the model, and the row
                // is redrawn; other sources just report the pick.
                if (contentAdapter.sourceType == PickTab.SHARE) {
                    val selection = contentAdapter.selection as HashMap<Any?, Any?>?
                    if (selection != null) {
                        if (selection.containsKey(contentModel.id)) {
                            selection.remove(contentModel.id)
                        } else {
                            selection.put(contentModel.id, contentModel)
                        }
                    }
                    contentAdapter.notifyItemChanged(typedPickHolder.getAdapterPosition())
                }
                // Called for every source type, after any selection change above.
                typedPickHolder.clickListener.onContentSelected(contentModel)
            }
            else -> {
                // Same steps as kind 3 but with the plain pick holder; any kind other than 0 to 3
                // lands here.
                val contentAdapter = owner as ContentAdapter
                val pickHolder = first as PickHolder
                val contentModel = second as ContentModel
                if (contentAdapter.sourceType == PickTab.SHARE) {
                    val selection = contentAdapter.selection as HashMap<Any?, Any?>?
                    if (selection != null) {
                        if (selection.containsKey(contentModel.id)) {
                            selection.remove(contentModel.id)
                        } else {
                            selection.put(contentModel.id, contentModel)
                        }
                    }
                    contentAdapter.notifyItemChanged(pickHolder.getAdapterPosition())
                }
                pickHolder.clickListener.onContentSelected(contentModel)
            }
        }
    }
}
