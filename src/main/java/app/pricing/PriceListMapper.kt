package app.pricing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.model.DrataDorModel
import io.reactivex.rxjava3.functions.Function

/** Reads the VIP price list ("prices": days and diamond price) out of the wallet the server sends. */
class PriceListMapper(val kind: Int) : Function<Any, ArrayList<DrataDorModel>> {
    override fun apply(wallet: Any): ArrayList<DrataDorModel> {
        val gson = Gson()
        val prices = gson.toJsonTree(wallet).asJsonObject.get("prices") ?: return ArrayList()
        return gson.fromJson(prices, object : TypeToken<ArrayList<DrataDorModel>>() {}.type)
    }
}
