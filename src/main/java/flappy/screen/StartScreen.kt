package flappy.screen

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.graphics.GL20
import flappy.core.FlappyGame

/** The screen shown once the splash has faded in: a cleared frame until play starts. */
class StartScreen(val game: FlappyGame) : ScreenAdapter() {
    override fun render(delta: Float) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
    }
}
