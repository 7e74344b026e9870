package app.diamond

import app.data.repository.SelectionListener

/** Told which reward amount was tapped in the diamond picker. */
interface DiamondListener : SelectionListener {
    fun handleItemClick(amount: Int)
}
