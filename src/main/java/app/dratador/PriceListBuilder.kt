/*
 * Builds nine entries; with per 5, the pairs run (5,1), (10,2) … (45,9).
 */
package app.dratador

import com.jalbevan.giaibai.model.DrataDorModel

object PriceListBuilder : (Int) -> ArrayList<DrataDorModel> {
    override fun invoke(per: Int): ArrayList<DrataDorModel> {
        return ArrayList<DrataDorModel>().apply {
            for (i in 1 until 10) {
                add(DrataDorModel(per * i, i))
            }
        }
    }
}
