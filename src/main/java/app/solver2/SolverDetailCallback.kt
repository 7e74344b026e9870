/*
 * Handles the results and errors of HomeUiState's content loads, with kind choosing the branch
 * each instance runs. The success branches store content, filter exercises, map a SuggestPage to
 * its documents, post suggest pages or fill the theoretic list. Kinds 1 and 3, and any unknown
 * kind, treat the input as a Throwable and pass it to the view's handleError. Branch 2 goes on to
 * start the theoretic and suggest-page fetches, so results chain from one callback into the next.
 */
package app.solver2

import app.callbacks2.DispatchLambda

import app.data.query.ScanLocalDataSource
import app.base.BaseActivity
import diff.MultiTypeDiffCallback
import app.repository.CallbackDispatcher2

import androidx.recyclerview.widget.DiffUtil

import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.SuggestPage
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity

import java.util.ArrayList

class SolverDetailCallback(
	private val viewModel: HomeUiState,
	private val kind: Int
) : (Any?) -> Any? {
    
	override fun invoke(obj: Any?): Any? {
		val model = viewModel
		when (kind) {
			0-> {
				val list = obj as List<*>
                
				// An empty list changes nothing; otherwise the first item becomes both the current
				// and the loaded content.
				if (list.isNotEmpty()) {
					model.setCurrentContent(list[0] as ContentModel)
					model.loadContent(list[0] as ContentModel)
				}
                
				return Unit
			}
			1 -> {
				val e = obj as Throwable
				// Kind 1 also clears the loading flag before the error is shown, while kind 3
				// leaves it unchanged.
				model.state.isLoading.set(false)
				(model.view() as BaseActivity).handleError(e)
				return Unit
			}
			2 -> {
				val list = obj as ArrayList<*>
                
				val docFromListTest = list.filter { p ->
					(p as ContentModel).contentType == ContentTypeEnum.EXERCISE
				}

				model.exercises.value = ArrayList(docFromListTest)
				model.fetchTheoretics()
				(model.view() as SolverDetailActivity).updateNextQuests()
				model.fetchSuggestPages()
				return Unit
			}
			3 -> {
				val e = obj as Throwable
				(model.view() as BaseActivity).handleError(e)
				return Unit
			}
			4 -> {
				val page = obj as SuggestPage
				
				val source = (model.scanDataSource.value as ScanLocalDataSource).loadByDocumentIds(page.listDocumentId)
                
				val suggestMapper = DispatchLambda(17, page, model)
				// Unlike the other branches, this one returns the mapped source so the caller can
				// chain on it.
				return source.map(CallbackDispatcher2(suggestMapper, 16))
			}
			5 -> {
				val list = obj as ArrayList<*>
				model.suggestPages.postValue(ArrayList(list))
				return Unit
			}
			6 -> {
				val list = obj as ArrayList<*>
				
				model.state.countTheoretic.set(list.size)
				model.theoreticList.clear()
				model.theoreticList.addAll(list)
                
				val activity = model.view() as SolverDetailActivity
				activity.viewModel.let { k1 ->
					val p = if (k1.theoreticList.size <= 3) {
						k1.theoreticList
					} else {
						k1.theoreticList.subList(0, 3)
					}

					activity.theoreticAdapter.let { adapter ->
						adapter.selection = null
						var diffResult: DiffUtil.DiffResult
						var listCopy = adapter.items
						// The diff is computed against the adapter's old items before they are
						// replaced, and then dispatched so that only changed rows update.
						diffResult = DiffUtil.calculateDiff(MultiTypeDiffCallback(listCopy, p, 2))
						listCopy.clear()
						listCopy.addAll(p)
						diffResult.dispatchUpdatesTo(adapter)
					}
				}
                
				return Unit
			}
			else -> {
				val e = obj as Throwable
				(model.view() as BaseActivity).handleError(e)
				return Unit
			}
		}
	}
}
