/*
 * The constructor builds the stage and a Box2D world with gravity 30 downward, then routes stage
 * touches to tap, which starts the pipe level and flaps the bird. render advances the world only
 * while the level runs. The world reports every contact to beginContact, which freezes level,
 * ground and bird, copies the shown score into state and adds the end overlay and buttons.
 */
package game.screens;


import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import flappy.core.FlappyGame;

import game.actors.BirdActor;
import game.actors.ButtonClickListener;
import game.actors.ImageActor;
import game.actors.PipeLevel;
import game.actors.ScoreDisplay;
import game.actors.ScrollingGround;
import game.actors.SpriteSetActor;
import game.ui.Assets;
import game.ui.Positions;
import game.ui.Screen2;

/**
 * The flappy round: the first tap starts it, each tap flaps the bird, a passed pipe scores one,
 * and touching a pipe or the ground ends it with the score shown.
 */
public class GameScreen extends GameScreen2 implements ContactListener {

    /**
     * score stays 0 until beginContact copies the displayed score into it.
     */
    public static class State {
        public int score;
        /** Practice rounds: the panel shows the practice text instead of the scores. */
        public boolean active;
    }

    public final State state = new State();
    public boolean finished;

    public final World world = new World(new Vector2(0, -30), true);
    public final BirdActor bird;
    public final PipeLevel level;
    public final ScrollingGround ground = new ScrollingGround();
    public final ScoreDisplay scoreDisplay;
    public final SpriteSetActor ready;

    public GameScreen(FlappyGame flappy) {
        game = flappy;
        state.active = flappy.night;
        Stage s = new Stage(new StretchViewport(Screen2.screenWidth, Screen2.screenHeight));
        stage = s;
        // The stage draws actors in the order they are added: background first, then pipes, the
        // ground over them, the bird, the score, and the ready sprite on top.
        s.addActor(new ImageActor(2));
        level = new PipeLevel(flappy, world, this);
        s.addActor(level);
        ground.scrolling = true;
        s.addActor(ground);
        // The ground is a static body under the ground strip.
        BodyDef groundDef = new BodyDef();
        groundDef.position.set(Positions.toTileCenter(new Vector2(0, 0), new Vector2(Screen2.screenWidth, PipeLevel.groundHeight)));
        Body groundBody = world.createBody(groundDef);
        PolygonShape box = new PolygonShape();
        // setAsBox takes half sizes, so halving makes the box span the full screen width and
        // ground height, both scaled by the same divisor of 48.
        box.setAsBox(Screen2.screenWidth / 2 / 48f, PipeLevel.groundHeight / 2 / 48f);
        groundBody.createFixture(box, 0);
        box.dispose();
        groundBody.setUserData(ScrollingGround.class);
        bird = new BirdActor(new Vector2(Positions.birdPosition), world);
        s.addActor(bird);
        scoreDisplay = new ScoreDisplay((Array) Assets.pauseDigits, Positions.centerPosition);
        s.addActor(scoreDisplay);
        ready = new SpriteSetActor(flappy, 1);
        s.addActor(ready);
        world.setContactListener(this);
        s.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                tap();
                // Returning true claims the touch, so the stage keeps sending that pointer's later
                // events to this listener.
                return true;
            }
        });
        // Without this call the stage receives no input and taps never reach tap.
        Gdx.input.setInputProcessor(s);
    }

    /** The first tap starts the pipes; every tap of a running round flaps. */
    public void tap() {
        if (finished) return;
        // Example: the first tap sees running false, starts the level, removes the ready sprite
        // and flaps. The second tap skips this block and only flaps.
        if (!level.running) {
            level.running = true;
            ready.remove();
        }
        bird.flap();
    }

    @Override
    public void render(float delta) {
        // This is a fixed 1/60 s step whatever delta is, with 6 velocity and 2 position
        // iterations. Before the first tap and after a crash the bodies stay still.
        if (level.running) world.step(1 / 60f, 6, 2);
        super.render(delta);
    }

    @Override
    public void beginContact(Contact contact) {
        // No fixture is checked, so any contact ends the round. Because finished is never cleared
        // here, later contacts and taps return at once and the overlay is added only once.
        if (finished) return;
        finished = true;
        level.running = false;
        ground.scrolling = false;
        bird.started = false;
        bird.crashed = true;
        state.score = scoreDisplay.value;
        Assets.sfxHit.play();
        Stage s = (Stage) stage;
        s.addActor(new SpriteSetActor(this, 2));
        // Practice rounds can start again; every round can leave, which hands the score back.
        if (state.active) {
            ImageActor again = new ImageActor();
            again.addListener(new ButtonClickListener(this, 0));
            s.addActor(again);
        }
        SpriteSetActor close = new SpriteSetActor(Positions.rightButtonPosition, 0);
        // The explicit bounds, the pause button's size at the right button position, give the
        // click listener an area to hit.
        close.setBounds(Positions.rightButtonPosition.x, Positions.rightButtonPosition.y,
                Assets.buttonPause.getWidth(), Assets.buttonPause.getHeight());
        close.addListener(new ButtonClickListener(this, 1));
        s.addActor(close);
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    @Override
    public void dispose() {
        // super.dispose frees only the stage, so the world needs its own dispose.
        super.dispose();
        world.dispose();
    }
}
