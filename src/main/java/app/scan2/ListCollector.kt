/*
 * Appends values to a shared list when invoked: kind 0 appends a sorted copy of a scan list, and
 * any other kind appends one string.
 */
package app.scan2

import com.jalbevan.giaibai.model.ScanModel

class ListCollector(val kind: Int, val list:ArrayList<Any?> ) : Function1<Any?, Any?> {

        override fun invoke(p1: Any?): Any? = when(kind) {

            0-> {
                // Copying leaves the caller's list unsorted.
                val innerList = ArrayList((p1 as List<ScanModel>))
                if (innerList.size > 1) innerList.sortWith(ScanOrderComparator(0))
                list.addAll(innerList)
                list
            }

                else -> {
                    list.add(p1 as String)
                    Unit
                }
            
        }
}
