// Stand-in for libGDX's Android application host (the game runtime is not rebuilt): the game it runs.
package app.host;

public class GameHost {
    public Object game;
}
