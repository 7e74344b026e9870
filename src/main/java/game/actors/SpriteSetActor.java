/*
 * Draws a fixed set of sprites chosen by kind, with data holding the input that kind needs. Kind
 * 0, the no-argument form, draws Assets.buttonPause at the Vector2 in data. Kind 1 draws
 * Assets.gameOverText, preceded by Assets.buttonRate when the FlappyGame in data has night set.
 * Any other kind draws Assets.buttonPlay, then either Assets.buttonScore alone or the menu button,
 * ready text and first medal digit, depending on the GameScreen's state.active flag.
 */
package game.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import flappy.core.FlappyGame;

import game.ui.Assets;
import game.ui.Positions;

import game.screens.GameScreen;

public final class SpriteSetActor extends ColoredActor {
    public final int kind;
    /**
     * With the no-argument constructor this must be given a Vector2 before drawing, because kind 0
     * casts it.
     */
    public Object data;

    public SpriteSetActor() {
        super();
        this.kind = 0;
    }

    public SpriteSetActor(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void drawContent(Batch batch) {
        switch(this.kind) {
            case 0: {
                batch.draw(Assets.buttonPause, ((Vector2)this.data).x, ((Vector2)this.data).y);
                return;
            }
            case 1: {
                if(((FlappyGame)this.data).night) {
                    batch.draw(Assets.buttonRate, Positions.playPosition.x, Positions.playPosition.y);
                }

                batch.draw(Assets.gameOverText, Positions.gameOverPosition.x, Positions.gameOverPosition.y);
                return;
            }
            default: {
                batch.draw(Assets.buttonPlay, Positions.messagePosition.x, Positions.messagePosition.y);
                if(((GameScreen)this.data).state.active) {
                    batch.draw(Assets.buttonScore, Positions.buttonOkPosition.x, Positions.buttonOkPosition.y);
                }
                else {
                    batch.draw(Assets.buttonMenu, Positions.readyPosition.x, Positions.readyPosition.y);
                    batch.draw(Assets.readyText, Positions.readyOffsetPosition.x, Positions.readyOffsetPosition.y);
                    batch.draw(((TextureRegion)Assets.medalDigits.get(0)), Positions.medalPosition.x, Positions.medalPosition.y);
                }

                return;
            }
        }
    }
}
