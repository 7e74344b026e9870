/*
 * A plain scene2d Group with no added behaviour.
 */
package game.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

public final class GameGroup extends Group {
    public GameGroup() {
        super();
    }
}
