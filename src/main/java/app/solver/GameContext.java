package app.solver;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;

/** A libGDX screen of the flappy game: its game, its stage, and whether it is switching away. */
public abstract class GameContext extends ScreenAdapter {
    public Game game;
    public Object stage;
    public boolean switching;
}
