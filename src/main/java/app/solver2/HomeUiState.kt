package app.solver2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.DateUtils
import com.jalbevan.giaibai.model.ContentModel
import io.reactivex.rxjava3.core.Single
import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import repository.DataRepository
import kotlin.reflect.KClass
import java.util.Calendar
import java.util.HashMap

/**
 * The solver detail screen's state: the contents it pages through, the one shown, its exercises,
 * theory and suggest pages, and the flags the layout binds. [listener] is the screen.
 */
class HomeUiState : BaseViewModel() {
    var listener: Any? = null
    val documentName = ObservableField<String?>()
    val state = SolverDetailState()
    var currentContent: ContentModel? = null
    val contents = MutableLiveData<Any?>()
    val contentDetail = MutableLiveData<ContentModel?>()
    val exercises = MutableLiveData<Any?>()
    val suggestPages = MutableLiveData<Any?>()
    val theoreticList = ArrayList<Any>()
    /** The page's theory (theoreticList, filled in kind 6): the pick sheet's theory tab lists it. */
    @Suppress("UNCHECKED_CAST")
    val selectedContents: ArrayList<ContentModel> get() = theoreticList as ArrayList<ContentModel>
    val repository: Lazy<*> = lazy { resolve(DataRepository::class) }
    val localDataSource: Lazy<*> = lazy { resolve(ContentLocalDataSource::class) }
    val scanDataSource: Lazy<*> = lazy { resolve(ScanLocalDataSource::class) }

    private fun resolve(type: KClass<*>): Any? = KoinApp.koin().container.resolve(InstanceDefinition("", type, LazyMode.NONE))

    fun getNavigator(): Any? = listener
    fun view(): Any? = listener
    val detailState: SolverDetailState get() = state
    val loadingState: SolverDetailState get() = state
    val contentList: MutableLiveData<Any?> get() = contents
    val relatedContents: MutableLiveData<Any?> get() = suggestPages
    val theoryContents: ArrayList<ContentModel> get() = selectedContents

    @JvmName("showContent")
    fun setCurrentContent(content: ContentModel?) {
        currentContent = content
        documentName.set(content?.document?.name)
    }

    fun selectContent(content: ContentModel) = setCurrentContent(content)

    fun loadContentDetail(content: ContentModel) = loadContent(content)

    /** Shows [content] and loads the exercises of its document page (then theory and suggestions). */
    fun loadContent(content: ContentModel) {
        state.isLoading.set(true)
        val index = (contents.value as List<*>?)?.indexOf(content) ?: -1
        state.havePrevContent.set(index > 0)
        state.haveNextPage.set(index >= 0 && index < ((contents.value as List<*>?)?.size ?: 0) - 1)
        contentDetail.postValue(content)
        // The shown content joins the recent history (the Content table the solver tab lists by
        // class and time); a content from the book tree carries no class, so the chosen one is used.
        content.dataTime = DateUtils.isoFormat.format(Calendar.getInstance().time)
        if (content.classId == 0) content.classId = userRepository().getSolverClassId()
        disposables.add((localDataSource.value as ContentLocalDataSource).saveContent(content).subscribe())
        disposables.add((repository.value as DataRepository).listContentByDocument(content.documentId, content.pageNumber)
            .subscribe({ SolverDetailCallback(this, 2)(it) }, { SolverDetailCallback(this, 3)(it) }))
        state.isLoading.set(false)
    }

    /** Loads the theory of the shown content's document page. */
    fun fetchTheoretics() {
        val content = currentContent ?: return
        disposables.add((repository.value as DataRepository).listTheoreticsByDocumentPage(content.documentId, content.pageNumber)
            .subscribe({ SolverDetailCallback(this, 6)(it) }, { SolverDetailCallback(this, 7)(it) }))
    }

    /** Groups the exercises into one suggest page and resolves its documents. */
    fun fetchSuggestPages() {
        val list = exercises.value as List<*>? ?: return
        val page = SuggestMapper.SUGGEST_PAGE_MAPPER(list)
        disposables.add(Single.just(arrayListOf(page)).subscribe({ SolverDetailCallback(this, 5)(it) }, { SolverDetailCallback(this, 3)(it) }))
    }

    /** The screen's arguments; key is the id its contents are loaded by. */
    class Args(var key: Int = 0) { @JvmName("keyOf") fun getKey(): Int = key }
    val args = Args()
    @JvmName("argsOf")
    fun getArgs(): Args = args
}
