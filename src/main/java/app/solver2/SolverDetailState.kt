/*
 * Holds the detail screen's observable flags and counters. It starts out loading, with auto-scroll
 * off, no previous content, no next page and both counts at zero. equals and hashCode use the same
 * six ObservableField holders, compared as objects rather than through get(), so the two methods
 * stay consistent.
 */
package app.solver2

import androidx.databinding.ObservableField

class SolverDetailState {
	val isLoading = ObservableField<Boolean?>(true)
	val displayAutoScroll = ObservableField<Boolean?>(false)
	val countTheoretic = ObservableField<Int?>(0)
	val countListNextQuest = ObservableField<Int?>(0)
	val havePrevContent = ObservableField<Boolean?>(false)
	val haveNextPage = ObservableField<Boolean?>(false)

	override fun equals(obj: Any?): Boolean {
		if (this === obj) {
			return true
		} else if (obj !is SolverDetailState) {
			return false
		} else {
			val other = obj
			// Fields are checked in declaration order, and the first mismatch returns false.
			if (this.isLoading != (other as SolverDetailState).isLoading) {
				return false
			} else if (this.displayAutoScroll != other.displayAutoScroll) {
				return false
			} else if (this.countTheoretic != other.countTheoretic) {
				return false
			} else if (this.countListNextQuest != other.countListNextQuest) {
				return false
			} else if (this.havePrevContent != other.havePrevContent) {
				return false
			} else {
				return this.haveNextPage == other.haveNextPage
			}
		}
	}

	override fun hashCode(): Int {
		// Folds the six holder hashes in the same order as equals, multiplying by 31 at each step.
		var result = this.isLoading.hashCode()
		result = result * 31 + this.displayAutoScroll.hashCode()
		result = result * 31 + this.countTheoretic.hashCode()
		result = result * 31 + this.countListNextQuest.hashCode()
		result = result * 31 + this.havePrevContent.hashCode()
		result = result * 31 + this.haveNextPage.hashCode()
		return result
	}

	override fun toString(): String {
		return "SolverDetailState(isLoading=" + this.isLoading + ", displayAutoScroll=" + this.displayAutoScroll + ", countTheoretic=" + this.countTheoretic + ", countListNextQuest=" + this.countListNextQuest + ", havePrevContent=" + this.havePrevContent + ", haveNextPage=" + this.haveNextPage + ")"
	}
}
