/*
 * Starts a libGDX game session. create loads the shared atlas and sounds into static Assets
 * fields, builds the first screen on a stretched stage and fades in a splash actor; dispose
 * releases those resources. The fields carry settings and counters handed over by the hosting
 * activity, and the sprite choices in create depend on two of them, spriteGroup and night.
 * Anything reading Assets must run after create and before dispose.
 */
package flappy.core;

import app.tasks2.DispatchRunnable;

import game.screens.GameScreen2;

import game.actors.ImageActor;

import game.ui.Assets;
import game.ui.Screen2;

import com.jalbevan.giaibai.view.games.game.flappy.play.PlayFlappyGameActivity;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class FlappyGame extends Game
{
    public String spriteGroup;

    public boolean night;

    public PlayFlappyGameActivity activity;

    public long startTime;

    public long elapsedTime;

    public int score;

    public int bestScore;

    public int pipeCount;

    public int tickCount;

    /**
     * elapsedTime is not a parameter, so it starts at zero.
     */
    public FlappyGame(String spriteGroup, boolean night, PlayFlappyGameActivity activity, long startTime,
            int score, int bestScore, int pipeCount, int tickCount) {
        this.spriteGroup = spriteGroup;
        this.night = night;
        this.activity = activity;
        this.startTime = startTime;
        this.score = score;
        this.bestScore = bestScore;
        this.pipeCount = pipeCount;
        this.tickCount = tickCount;
    }

    @Override
    public final void create()
    {
        // Assets fields are static, so every screen reads these same sprites and sounds until
        // dispose.
        Assets.atlas = new TextureAtlas("gfx/atlas.atlas");
        String name = spriteGroup;
        Assets.title = Assets.atlas.createSprite("land");
        // Night selects background name index 0, and day selects index 1.
        Assets.background = Assets.atlas.createSprite(Assets.backgroundNames[night ? 0 : 1]);
        // spriteGroup names the atlas regions that are loaded as the score digit set.
        Assets.scoreDigits = Assets.atlas.createSprites(name);
        Assets.message = Assets.atlas.createSprite("pipe_up");
        Assets.medal = Assets.atlas.createSprite("pipe_down");
        Assets.buttonRate = Assets.atlas.createSprite("text_ready");
        Assets.buttonScore = Assets.atlas.createSprite("text_practice");
        Assets.buttonMenu = Assets.atlas.createSprite("text_title_score");
        Assets.readyText = Assets.atlas.createSprite("text_title_best");
        Assets.gameOverText = Assets.atlas.createSprite("tutorial");
        Assets.bronzeMedals = Assets.atlas.createSprites("font");
        Assets.buttonOk = Assets.atlas.createSprite("button_play");
        Assets.buttonPause = Assets.atlas.createSprite("button_close");
        Assets.buttonPlay = Assets.atlas.createSprite("score_panel");
        Assets.tutorial = Assets.atlas.createSprite("black");
        Assets.pauseOverlay = Assets.atlas.createSprite("white");
        Assets.medalDigits = Assets.atlas.createSprites("medals");
        Assets.pauseDigits = Assets.atlas.createSprites("number_score");
        Assets.sfxDie = Gdx.audio.newSound(Gdx.files.internal("sounds/sfx_die.ogg"));
        Assets.sfxHit = Gdx.audio.newSound(Gdx.files.internal("sounds/sfx_hit.ogg"));
        Assets.sfxPoint = Gdx.audio.newSound(Gdx.files.internal("sounds/sfx_point.ogg"));
        Assets.sfxWing = Gdx.audio.newSound(Gdx.files.internal("sounds/sfx_swooshing.ogg"));
        Assets.sfxSwoosh = Gdx.audio.newSound(Gdx.files.internal("sounds/sfx_wing.ogg"));
        GameScreen2 gameScreen2 = new GameScreen2();
        float width = Screen2.screenWidth;
        float height = Screen2.screenHeight;
        // StretchViewport scales the fixed virtual size to the window without keeping the aspect
        // ratio, so input coordinates arrive in virtual units.
        Stage stage = new Stage(new StretchViewport(width, height));
        gameScreen2.stage = stage;
        Gdx.input.setInputProcessor(stage);
        // Actors draw in the order they are added, so blackSplash covers image.
        ImageActor image = new ImageActor(5);
        stage.addActor(image);
        ImageActor blackSplash = new ImageActor(6);
        stage.addActor(blackSplash);
        // Sets alpha to zero at once, fades in over half a second, then runs the dispatch task for
        // this game.
        SequenceAction action = Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.5f),
                Actions.run(new DispatchRunnable(this, 22)));
        blackSplash.addAction(action);
        Assets.sfxWing.play();
        setScreen(gameScreen2);
    }

    @Override
    public final void dispose()
    {
        // Game.dispose hides the current screen first, before the assets it may draw with are
        // released.
        super.dispose();
        Assets.atlas.dispose();
        // Nulling the static field drops the disposed atlas so it is not reused.
        Assets.atlas = null;
        Assets.sfxDie.dispose();
        Assets.sfxHit.dispose();
        Assets.sfxPoint.dispose();
        Assets.sfxWing.dispose();
        Assets.sfxSwoosh.dispose();
    }
}
