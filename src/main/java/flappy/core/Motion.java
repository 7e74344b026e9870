/*
 * Mutable position and rotation; the position vector is final, but its components change.
 */
package flappy.core;

import com.badlogic.gdx.math.Vector2;

public final class Motion {

  public final Vector2 position = new Vector2();

  public float rotation;
}
