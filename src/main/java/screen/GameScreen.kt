package screen

import com.badlogic.gdx.ScreenAdapter

/** The flappy play screen as its activity reads it: whether the round is over, and its score. */
open class GameScreen : ScreenAdapter() {
    @JvmField
    var finished = false

    val state = State()

    class State {
        @JvmField
        var score = 0
    }
}
