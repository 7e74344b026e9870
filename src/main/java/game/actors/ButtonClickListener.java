/*
 * Click handler whose behaviour is fixed by mode. Mode 0 starts a screen switch once: it marks the
 * GameContext as switching, adds a full-screen ImageActor of variant 4 that fades in over half a
 * second, then runs a DispatchRunnable with code 21, and it plays a sound. Any other mode posts a
 * UiRunnable with code 8 to the Android UI thread of the game's activity.
 */
package game.actors;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.solver.GameContext;

import flappy.core.FlappyGame;

import game.ui.Assets;

import app.tasks2.DispatchRunnable;

import tasks.UiRunnable;

public final class ButtonClickListener extends ClickListener
{
    public final int mode;
    public final GameContext screen;

    public ButtonClickListener(GameContext screen, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch(this.mode) {
            case 0: {
                GameContext context = this.screen;
                // switching keeps repeated clicks during the fade from starting a second
                // transition.
                if(!context.switching) {
                    FlappyGame game = (FlappyGame)context.game;
                    game.elapsedTime += 1L;
                    game.activity.getClass();
                    context.switching = true;
                    ImageActor fade = new ImageActor(4);
                    ((Stage)context.stage).addActor(fade);
                    // alpha(0) makes the overlay start fully transparent, so fadeIn animates from
                    // zero.
                    fade.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f), Actions.run(new DispatchRunnable(context, 21))));
                    Assets.sfxWing.play();
                }

                return;
            }
            default: {
                Activity activity = ((FlappyGame)this.screen.game).activity;
                activity.getClass();
                // runOnUiThread is needed because libGDX delivers input on its render thread, not
                // on Android's UI thread.
                activity.runOnUiThread(new UiRunnable(activity, 8));
                return;
            }
        }
    }
}
