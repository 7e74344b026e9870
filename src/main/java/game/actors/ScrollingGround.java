/*
 * Actor that draws Assets.title as a horizontally wrapping strip at the bottom of the screen,
 * moving it 2 pixels left per frame while scrolling is true.
 */
package game.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.ui.Assets;
import game.ui.Screen2;

public final class ScrollingGround extends ColoredActor {
    public int offset;
    public boolean scrolling;

    @Override
    public final void drawContent(Batch batch) {
        if(this.scrolling) {
            int nextOffset = this.offset - 2;
            this.offset = nextOffset;
            // Wraps by adding the screen width; for example, with width 480, offset 1 becomes -1
            // and then 479.
            if(nextOffset <= 0) {
                this.offset = ((int)(((float)nextOffset) + Screen2.screenWidth));
            }
        }

        // Drawn in two pieces so the sprite wraps around while it scrolls.
        Sprite ground = Assets.title;
        // The last offset columns of the sprite fill x from 0 to offset, and the rest starts at
        // offset; for example, offset 100 on a 480-wide sprite draws columns 380 to 480 at x 0 and
        // columns 0 to 380 at x 100.
        TextureRegion tail = new TextureRegion(ground, ((int)(ground.getWidth() - ((float)this.offset))), 0, this.offset, ((int)Assets.title.getHeight()));
        Sprite groundStart = Assets.title;
        TextureRegion head = new TextureRegion(groundStart, 0, 0, ((int)(groundStart.getWidth() - ((float)this.offset))), ((int)Assets.title.getHeight()));
        batch.draw(tail, 0f, 0f);
        batch.draw(head, ((float)this.offset), 0f);
    }
}
