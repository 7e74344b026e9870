/*
 * Actor that draws one fixed image chosen by variant, full-screen or at a set position, with
 * ColoredActor supplying the tint and alpha. Variants 1, 4 and any unknown value stretch
 * Assets.tutorial over the screen; 2 and 5 draw Assets.background unscaled at the origin; 3
 * stretches Assets.pauseOverlay; 0 draws Assets.buttonOk at the left button position.
 */
package game.actors;

import com.badlogic.gdx.graphics.g2d.Batch;

import game.ui.Assets;
import game.ui.Positions;
import game.ui.Screen2;

public final class ImageActor extends ColoredActor {
    public final int variant;

    public ImageActor(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * The no-argument form is variant 0 and sets bounds matching the drawn button, giving scene2d
     * an area to hit-test touches; the other constructor leaves the bounds at their defaults.
     */
    public ImageActor() {
        super();
        this.variant = 0;
        this.setBounds(Positions.leftButtonPosition.x, Positions.leftButtonPosition.y, Assets.buttonOk.getWidth(), Assets.buttonOk.getHeight());
    }

    @Override
    public final void drawContent(Batch batch) {
        switch(this.variant) {
            case 0: {
                batch.draw(Assets.buttonOk, Positions.leftButtonPosition.x, Positions.leftButtonPosition.y);
                return;
            }
            case 1: {
                batch.draw(Assets.tutorial, 0f, 0f, Screen2.screenWidth, Screen2.screenHeight);
                return;
            }
            case 2: {
                batch.draw(Assets.background, 0f, 0f);
                return;
            }
            case 3: {
                batch.draw(Assets.pauseOverlay, 0f, 0f, Screen2.screenWidth, Screen2.screenHeight);
                return;
            }
            case 4: {
                batch.draw(Assets.tutorial, 0f, 0f, Screen2.screenWidth, Screen2.screenHeight);
                return;
            }
            case 5: {
                batch.draw(Assets.background, 0f, 0f);
                return;
            }
            default: {
                batch.draw(Assets.tutorial, 0f, 0f, Screen2.screenWidth, Screen2.screenHeight);
            }
        }
    }
}
