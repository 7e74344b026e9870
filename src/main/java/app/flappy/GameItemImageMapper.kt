package app.flappy

import app.diamond.GameType
import com.jalbevan.giaibai.model.GameItemModel

/**
 * Maps a List of GameItemModel and returns the same list with each item changed in place.
 */
object GameItemImageMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val list = input as List<GameItemModel>
        for (item in list) {
            item.image = "file:///android_asset/" + GameType.FLAPPY.folder + item.resourceName + ".png"
        }
        return list
    }
}
