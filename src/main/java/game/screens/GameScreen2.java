package game.screens;

import app.solver.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** The flappy game's opening screen: it only acts and draws its stage. */
public class GameScreen2 extends GameContext {
    @Override
    public void render(float delta) {
        Stage s = (Stage) stage;
        s.act(delta);
        s.draw();
    }

    @Override
    public void resize(int width, int height) {
        ((Stage) stage).getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        ((Stage) stage).dispose();
    }
}
