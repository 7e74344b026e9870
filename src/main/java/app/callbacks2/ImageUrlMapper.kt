/*
 * Sets each item's image to an asset URL built from the knife-shoot folder and its resourceName,
 * changing the given list in place and returning it.
 */
package app.callbacks2

import app.diamond.GameType
import com.jalbevan.giaibai.model.GameItemModel

object ImageUrlMapper : Function1<Any?, Any> {
    override fun invoke(data: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val items = data as List<GameItemModel>
        for (item in items) {
            val backgroundImage = GameType.KNIFE_SHOOT.folder + item.resourceName + ".png"
            item.image = "file:///android_asset/$backgroundImage"
        }
        return items
    }
}
