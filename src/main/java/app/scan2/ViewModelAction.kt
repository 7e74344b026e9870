/*
 * Each kind is one step of ScanViewModel's loading chains. Kind 0 stores a copy of a scan list in
 * scanListLive. Kind 1 loads the scans for a SuggestPage's document ids. Kind 2 loads scans for a
 * scan list's document ids and appends them to that list. Any other kind publishes the list to
 * messageLive.
 */
package app.scan2

import app.bridge.LambdaAdapter
import app.mapping.Mapper
import app.util.FunctionAdapter
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestPage

class ViewModelAction(val viewModel: ScanViewModel, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0  -> {
            val list = p1 as ArrayList<Any?>
            // Copying keeps later changes to the incoming list out of the LiveData value.
            viewModel.scanListLive.value = ArrayList(list)
            Unit
        }

        1-> {

            val suggestPage = (p1 as SuggestPage)
            val scans = viewModel.selectedPagesLive.value.loadByDocumentIds(suggestPage.listDocumentId)
            scans.map(LambdaAdapter(Mapper(suggestPage, 7), 18))
        }

        2-> {
            val innerList = p1 as ArrayList<Any?>
            val listDocumentId = arrayListOf<Int>().apply {

                innerList.forEach { scanModel->
                    (scanModel as ScanModel).document?.let {
                        // Scans without a document contribute no id.
                        this.add(it.id)
                    }
                }
            }

            val scans = viewModel.selectedPagesLive.value.loadByDocumentIds(
                listDocumentId
            )
            // ListCollector appends the sorted loaded scans to innerList itself and emits it, so
            // the original scans come first.
            scans.map(FunctionAdapter(ListCollector(0, innerList), 27))


        }


        else -> {
            viewModel.messageLive.value = p1 as ArrayList<Any?>?
            Unit
        }



    }
}
