/*
 * Takes the screen size from the background sprite, which must be set first.
 */
package game.ui;

public abstract class Screen2 {
    public static final float screenWidth = Assets.background.getWidth();
    public static final float screenHeight = Assets.background.getHeight();
}
