/*
 * Plain holder of a name, a size vector and two untyped libGDX arrays for children and listeners.
 */
package flappy.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class LayoutData {

  public String name;

  public final Vector2 size = new Vector2();

  public final Array children = new Array();

  public final Array listeners = new Array();
}
