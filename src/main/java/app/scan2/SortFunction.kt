/*
 * Provides two shared transforms. sorter returns a sorted copy of a ContentModel list without
 * touching the input. pageBuilder wraps a list in a SuggestPage together with its items' document
 * ids.
 */
package app.scan2

import app.sort.SortComparator
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.SuggestPage

class SortFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        return when(kind){

                0-> {
                    val list = p1 as List<ContentModel>
                    val aList = ArrayList(list)
                    aList.sortWith(SortComparator(28))
                    aList
                }
                else -> {
                    val page = p1 as List<ContentModel>
                    val listInt = arrayListOf<Int>().apply {

                        page.forEach { contentModel->
                            contentModel.document?.let {
                                // Items with no document add no id, so the id list can be shorter
                                // than the page: three items with one null document give two ids.
                                this.add(it.id)
                            }
                        }
                    }
                    SuggestPage(page, listInt)
                }

        }

    }

    companion object {
            @JvmField
            val sorter = SortFunction(0)
            @JvmField
            val pageBuilder = SortFunction(1)

    }
}
