/*
 * Base actor whose draw tints the batch with the actor's colour, its alpha multiplied by the
 * parent alpha, calls drawContent and then restores the batch's earlier colour, so later draws are
 * unaffected.
 */
package game.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ColoredActor extends Actor
{
    public abstract void drawContent(Batch batch);

    @Override
    public final void draw(Batch batch, float alpha) {
        Color parentColor = this.getColor();
        Color originalColor = batch.getColor().cpy();
        batch.setColor(parentColor.r, parentColor.g, parentColor.b, parentColor.a * alpha);
        drawContent(batch);
        batch.setColor(originalColor);
    }
}
