package game

/** A game screen whose state is redrawn after a shop purchase. */
interface GameScreen {
    fun refreshState()
}
