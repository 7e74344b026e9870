package app.repository

import com.jalbevan.giaibai.model.SuggestModel
import io.reactivex.rxjava3.functions.Action
import repository.DataRepository

/**
 * Stores a class's fresh suggestions once its old ones are deleted. (R8 had merged it into
 * com.applovin.exoplayer2.a.r_2.)
 */
class SuggestSaveAction(val index: Int, val config: Any, val requests: Any) : Action {
    override fun run() {
        config as ArrayList<SuggestModel>
        val solver = requests as DataRepository
        // Every suggestion gets the same classId before the bulk insert.
        config.forEach { it.classId = index }
        solver.db.contentDao().deleteContents(config)
    }
}
