/*
 * Runs one of two searches as an Observable source, chosen by constructor argument order: (query,
 * model) searches by number and (model, query) searches by text content. Both pass each result
 * list to ScanMatchFunction, so the emitter yields at most the first fuzzy match. Both forward
 * errors through ErrorForwarder and complete when their inner stream ends. The inner subscription
 * is tied to the view model's disposables and unregistered when the emitter is cancelled.
 */
package app.scan

import com.jalbevan.giaibai.model.ScanContentModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class SearchTask private constructor() : ObservableOnSubscribe<ScanContentModel> {
    private var type: Int = 0
    private var model: ScanViewModel? = null
    private var query: String? = null

    constructor(query: String, model:ScanViewModel): this(){
        type=0
        this.model = model
        this.query = query
    }
    constructor(model: ScanViewModel, query:String): this(){
        type=1
        this.model = model
        this.query = query
    }

    /**
     * Example: "a b c d e" becomes [[a, b, c], [d, e]].
     */
    private fun String.chunkedByThree() = this.split(" ").chunked(3)

    override fun subscribe(e: ObservableEmitter<ScanContentModel>) {
        // Both public constructors set query and model, so these assertions hold for any task
        // built through them.
        val query = query!!
        val model = model!!
        when(type){
            0->{
                var number = -1
                if (!query.isBlank()) {
                    // Takes the last run of digits, so "page 3 item 12" yields 12.
                    val numbers = Regex("[0-9]+").findAll(query).map { it.value }.toList()
                    if (numbers.isNotEmpty()) {
                        try {
                            number = numbers.last().toInt()
                        } catch (ex: Exception) {
                            // a number that does not fit an Int leaves -1
                        }
                    }
                }
                if (number<=0) { e.onComplete() }
                val items = model.repositoryLazy.value.findByNumber(model.itemCount, number.toString().toSearchNumber())
                    items.map { it }
                    .toObservable()
                    .subscribe(
                        Consumer(ScanMatchFunction(model, query, e)),
                        Consumer(ErrorForwarder(e)),
                        Action { e.onComplete() }
                    ).also {
                        // The inner subscription is registered with the view model so it is
                        // disposed with it, and released when this emitter ends.
                        model.disposables.add(it)
                        e.setCancellable { model.disposables.remove(it) }
                    }
            }
            else->{
                // Whitespace runs collapse to single spaces and the text is trimmed before it is
                // split into three-word groups, each searched separately.
                query
                    .replace(Regex("\\s+")," ")
                    .replace("\n","")
                    .trim()
                    .chunkedByThree()
                    // format each chunk into one search content
                    .map {
                        var res = it.joinToString(" ")
                        // Embedded double quotes are doubled, and the group is then wrapped in
                        // quotes below, so each group is sent as one quoted phrase.
                        res = Regex("\"", RegexOption.LITERAL).replace(res, "\"\"")
                        return@map res
                    }
                    .map {
                        // Each group's query is a publisher; Flowable.merge subscribes to all of
                        // them at once, so result lists arrive in whatever order the queries
                        // finish.
                        val request = model.repositoryLazy.value
                            .searchContent(
                                    model.itemCount,
                                    """"$it""""
                            )
                        return@map request
                    }
                    .let { Flowable.merge(it) }
                    .subscribe(
                        Consumer(ScanMatchFunction(model, query, e)),
                        Consumer(ErrorForwarder(e)),
                        Action { e.onComplete() }
                    ).also {
                        model.disposables.add(it)
                        e.setCancellable { model.disposables.remove(it) }
                    }
            }
        }

    }
}
