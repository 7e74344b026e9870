/*
 * Holds a selection count starting at 0; update sets it, so it must be called on the main thread.
 */
package selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** How many items are selected. */
class SelectionViewModel : ViewModel() {
    val count = MutableLiveData(0)

    fun update(newCount: Int) {
        count.value = newCount
    }
}
