/*
 * Static holder for the game's shared sprites, sprite lists, background names and sound handles,
 * read directly by other classes. No field here is assigned a value except backgroundNames, so
 * each one keeps the language default (null or 0) until other code sets it. Screen2 and Positions
 * read several of these sprites while their own classes initialize, so those sprites must be set
 * before either class is first used.
 */
package game.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public abstract class Assets {

    public static TextureAtlas atlas;

    public static Sprite title;

    public static Sprite background;
    public static int backgroundIndex;
    /**
     * There are two names, so an index into this array is valid only at 0 or 1.
     */
    public static final String[] backgroundNames = new String[]{ "bg_day", "bg_night" };

    public static Array<Sprite> scoreDigits;
    public static Sprite message;
    public static Sprite medal;

    public static Sprite buttonRate;
    public static Sprite buttonScore;
    public static Sprite buttonMenu;
    public static Sprite readyText;
    public static Sprite gameOverText;

    public static Array<Sprite> bronzeMedals;
    public static Sprite buttonOk;
    public static Sprite buttonPause;
    public static Sprite buttonPlay;
    public static Sprite tutorial;
    public static Sprite pauseOverlay;

    public static Array<Sprite> medalDigits;
    public static Array<Sprite> pauseDigits;

    public static Sound sfxDie;
    public static Sound sfxHit;
    public static Sound sfxPoint;
    public static Sound sfxSwoosh;
    public static Sound sfxWing;
}
