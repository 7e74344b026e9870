package app.engine

import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.SuggestModel
import repository.DataRepository

/**
 * The suggestion list's presenter as [PresenterCallback] uses it: the data source, the settings
 * naming the chosen class, the published suggestions and the screen that shows errors.
 */
interface Presenter {
    val repository: DataRepository
    val suggestions: MutableLiveData<List<SuggestModel>>
    val view: BaseActivity

    fun settings(): UserPrefs
}
