/*
 * Tells RecyclerView's DiffUtil how two lists differ, with one callback serving several item
 * models picked by type. DiffUtil asks both sizes, then calls areItemsTheSame for position pairs
 * and areContentsTheSame only for pairs judged the same item. Every method switches on the same
 * type, so both lists must hold the model that branch casts to, or the cast throws
 * ClassCastException. Types 0 to 5 match by id, type 6 defers to ListItem, and any other value
 * compares PhotoSelected files.
 */
package diff

import androidx.recyclerview.widget.DiffUtil

import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.SuggestModel

import app.base.ListItem

/** Diff callback whose [type] selects the model held by both lists; 7 compares [PhotoSelected] files. */
class MultiTypeDiffCallback(val oldList: ArrayList<*>, val newList: List<*>, val type: Int) :
    DiffUtil.Callback() {

    /**
     * This two-list form fixes type at 7, which lands in the else branches; both lists are
     * ArrayLists here, which those branches need because they cast newList to ArrayList.
     */
    constructor(oldList: ArrayList<*>, newList: ArrayList<*>) : this(oldList, newList, 7)

    /**
     * Every branch returns the plain size of newList; the type only decides whether newList is
     * cast to ArrayList first.
     */
    override fun getNewListSize(): Int {
        return when (type) {
            0 -> newList.size
            1 -> newList.size
            2 -> newList.size
            3 -> newList.size
            4 -> newList.size
            5 -> newList.size
            6 -> newList.size
            else -> (newList as ArrayList<*>).size
        }
    }

    override fun getOldListSize(): Int {
        return when (type) {
            0 -> oldList.size
            1 -> oldList.size
            2 -> oldList.size
            3 -> oldList.size
            4 -> oldList.size
            5 -> oldList.size
            6 -> oldList.size
            else -> oldList.size
        }
    }

    /**
     * Decides identity only, not whether the shown data changed; a true result lets DiffUtil treat
     * the row as kept, moved or updated rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> {
                val oldObject = oldList[oldItemPosition] as RedeemableProductModel
                val newObject = newList[newItemPosition] as RedeemableProductModel
                oldObject.id == newObject.id
            }

            1 -> {
                val oldObject = oldList[oldItemPosition] as RedeemableTicketModel
                val newObject = newList[newItemPosition] as RedeemableTicketModel
                oldObject.id == newObject.id
            }

            // Types 2 and 3 both hold ContentModel and match the same way here; they differ only
            // in areContentsTheSame.
            2 -> {
                val oldObject = oldList[oldItemPosition] as ContentModel
                val newObject = newList[newItemPosition] as ContentModel
                oldObject.id == newObject.id
            }

            3 -> {
                val oldObject = oldList[oldItemPosition] as ContentModel
                val newObject = newList[newItemPosition] as ContentModel
                oldObject.id == newObject.id
            }

            4 -> {
                val oldObject = oldList[oldItemPosition] as CategoryModel
                val newObject = newList[newItemPosition] as CategoryModel
                oldObject.id == newObject.id
            }

            5 -> {
                val oldObject = oldList[oldItemPosition] as SuggestModel
                val newObject = newList[newItemPosition] as SuggestModel
                oldObject.id == newObject.id
            }

            // In mixed lists, a pair where either side is not a ListItem never matches, so
            // DiffUtil reports it as a removal plus an insertion.
            6 -> {
                val oldObject = oldList[oldItemPosition]
                val newObject = newList[newItemPosition]
                if (oldObject is ListItem && newObject is ListItem) {
                    oldObject.areItemsTheSame(newObject)
                } else {
                    false
                }
            }

            else -> {
                val oldObject = oldList[oldItemPosition] as PhotoSelected
                val newObject = (newList as ArrayList<*>)[newItemPosition] as PhotoSelected
                // The ?. calls make two photos whose file is null match each other, since null ==
                // null is true; a null file against a non-null path does not match.
                oldObject.file?.path == newObject.file?.path
            }
        }
    }


    /**
     * Each branch compares only the fields it names, so a change in any other field is not
     * reported as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> {
                val oldObject = oldList[oldItemPosition] as RedeemableProductModel
                val newObject = newList[newItemPosition] as RedeemableProductModel
                oldObject.name == newObject.name
            }

            1 -> {
                val oldObject = oldList[oldItemPosition] as RedeemableTicketModel
                val newObject = newList[newItemPosition] as RedeemableTicketModel
                oldObject.diamond == newObject.diamond
            }

            2 -> {
                val oldObject = oldList[oldItemPosition] as ContentModel
                val newObject = newList[newItemPosition] as ContentModel
                oldObject.name == newObject.name
            }

            3 -> {
                val oldObject = oldList[oldItemPosition] as ContentModel
                val newObject = newList[newItemPosition] as ContentModel
                // The same name with a different dataTime counts as changed here, unlike type 2,
                // which checks the name alone.
                oldObject.name == newObject.name && oldObject.dataTime == newObject.dataTime
            }

            4 -> {
                val oldObject = oldList[oldItemPosition] as CategoryModel
                val newObject = newList[newItemPosition] as CategoryModel
                oldObject.status == newObject.status
            }

            5 -> {
                val oldObject = oldList[oldItemPosition] as SuggestModel
                val newObject = newList[newItemPosition] as SuggestModel
                oldObject.name == newObject.name
            }

            6 -> {
                val oldObject = oldList[oldItemPosition]
                val newObject = newList[newItemPosition]
                if (oldObject is ListItem && newObject is ListItem) {
                    oldObject.areContentsTheSame(newObject)
                } else {
                    false
                }
            }

            else -> {
                val oldObject = oldList[oldItemPosition] as PhotoSelected
                val newObject = (newList as ArrayList<*>)[newItemPosition] as PhotoSelected
                // Matches by file name only, so two files with the same name count as unchanged.
                oldObject.file?.name == newObject.file?.name
            }
        }
    }
}
