/*
 * Reacts to observed value changes on the solver detail screen, with kind choosing the branch.
 * Kind 0 redraws the new content and counts detail views to decide when to show an interstitial.
 * Kind 1 updates the next-question count, and any other kind refills the suggest-page adapter from
 * the view model.
 */
package app.solver2

import androidx.lifecycle.Observer

import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity

import app.ads.AdManager
import app.support.AppConfigCache
import app.support.SessionHelper

import java.util.ArrayList

class SolverDetailObserver(
	private val activity: SolverDetailActivity,
	private val kind: Int
) : Observer<Any?> {
    
	override fun onChanged(obj: Any?) {
		val owner = activity
		when (kind) {
			0-> {
				val data = obj as ContentModel?
				owner.updateNextQuests()
				owner.binding.setViewModel(owner.viewModel)
				owner.binding.scrollView.scrollTo(0, 0)
				owner.binding.formulaOne.display(data?.data, ArrayList())
				owner.binding.executePendingBindings()

				val ads = AppConfigCache.getAdsSolver()
				
				SessionHelper.of(owner).detailCount = SessionHelper.of(owner).detailCount + 1
				
				val countAfterFisrt: Int = SessionHelper.of(owner).detailCount - ads.getInterDetailFirst()
				// With first = 3 and repeat = 5, the ad shows at views 3, 8, 13 and so on. A
				// repeat of 0 shows it only at view 3, and views before the first return early.
				if (SessionHelper.of(owner).detailCount == ads.getInterDetailFirst()) {
					AdManager.showInterstitial(owner)
				} else {
					if (ads.getInterDetailRepeat() == 0 || countAfterFisrt < ads.getInterDetailRepeat()) {
						return
					}
					if (countAfterFisrt % ads.getInterDetailRepeat() == 0) {
						AdManager.showInterstitial(owner)
					}
				}
			}
			1 -> {
				val list = obj as ArrayList<*>
				// The count is the size minus one, so four items give 3 and an empty list gives
				// -1.
				owner.viewModel.state.countListNextQuest.set(list.size - 1)
			}
			else -> {
				val list = obj as ArrayList<*>
				val adapter = owner.mSuggestPageAdapter
				// The refill reads viewModel.suggestPages rather than the observed list, and a
				// null value leaves the adapter untouched.
				val items = owner.viewModel.suggestPages.value as List<*>?
				if (items != null) {
					adapter.items.clear()
					adapter.items.addAll(items)
					adapter.notifyDataSetChanged()
				}
			}
		}
	}
}
