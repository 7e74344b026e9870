package app.engine

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.DataManager
import app.repository.SolverRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import io.reactivex.rxjava3.core.Observable
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** The suggestions screen's state: the suggested sections, gathered as they arrive. */
class Presenter : BaseViewModel() {
    lateinit var view: SuggestActivity
    val compositeDisposable get() = disposables
    val suggestions = MutableLiveData<List<SuggestModel>>(ArrayList())

    val repository: SolverRepository
        get() = KoinApp.koin().container.resolve(InstanceDefinition("", SolverRepository::class, LazyMode.NONE)) as SolverRepository

    fun dataManager(): DataManager = DataManager()

    fun session(): UserPrefs = userRepository()

    /** A suggestion as the list shows it: the server sends each with its document. */
    fun loadDetail(suggestion: SuggestModel): Observable<SuggestModel> = Observable.just(suggestion)

    fun addSuggestion(suggestion: SuggestModel) {
        suggestions.value = (suggestions.value ?: emptyList()) + suggestion
    }

    fun handleError(error: Throwable) = view.handleError(error)
}
