/*
 * Holds a replaceable point array and a final pending list that starts empty.
 */
package flappy.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class PointBuffer {

  public Vector2[] points;

  public final Array pending = new Array();
}
