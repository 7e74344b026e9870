package com.jalbevan.giaibai.model

import java.io.Serializable

data class GameItemModel(
    var id: String,
    var eventId: Int,
    var name: String,
    var description: String,
    var resourceName: String,
    var price: Int,
    var quanity: Int,
    var default: Boolean,
    var priority: Int
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore selection
     * and image.
     */
    var isSelected = false
    var image: String = ""

    /**
     * Default items count as owned even when quanity is zero.
     */
    val isBought: Boolean
        get() = default || quanity > 0

    /** The adapter's name for [isSelected]. */
    var selected: Boolean
        @JvmName("selected") get() = isSelected
        @JvmName("selected") set(value) {
            isSelected = value
        }

    /** Set while the item's game is being started, so a second click waits. */
    var isPlaying: Boolean? = false

    fun setIsPlaying(playing: Boolean) {
        isPlaying = playing
    }

    /** An item not owned yet is locked. */
    val isLocked: Boolean
        get() = !isBought

    val gameName: String
        get() = name
}
