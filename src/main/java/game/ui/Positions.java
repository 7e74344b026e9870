/*
 * Works out fixed screen positions for interface sprites once, during class initialization, from
 * Screen2's size and sprite sizes in Assets. The sprites it reads must already be set in Assets
 * when Positions is first used, or initialization fails. Static fields and the static block run in
 * the order they appear, so the block's four fields exist before messagePosition and the fields
 * that build on earlier ones. The three methods convert between pixels and a 48-pixel grid
 * centered on the screen.
 */
package game.ui;

import com.badlogic.gdx.math.Vector2;

public abstract class Positions {
    public static final Vector2 scorePosition;
    public static final Vector2 gameOverPosition;
    public static final Vector2 centerPosition;
    public static final Vector2 playPosition;

    static {
        // The whole pad sets how far centerPosition sits below the top, and a third of it (30) is
        // used as a smaller gap.
        float pad = 90;
        // The x is a quarter of the leftover width plus 10: a 288-wide screen and a 24-wide digit
        // give 264/4 + 10 = 76.
        scorePosition = new Vector2((Screen2.screenWidth - Assets.scoreDigits.get(0).getWidth()) / 4 + 10,
                Screen2.screenHeight / 2 - pad / 3);
        gameOverPosition = new Vector2((Screen2.screenWidth - Assets.gameOverText.getWidth()) / 2,
                scorePosition.y - (Assets.gameOverText.getHeight() + 16));
        centerPosition = new Vector2(Screen2.screenWidth / 2, Screen2.screenHeight - pad);
        playPosition = new Vector2((Screen2.screenWidth - Assets.buttonRate.getWidth()) / 2,
                centerPosition.y - Assets.buttonRate.getHeight() - pad / 3);
    }

    /**
     * For example, a height of 512 and a sprite 100 high give (512 - 50 + 30) / 2 = 246.
     */
    public static final Vector2 messagePosition = new Vector2(
            (Screen2.screenWidth - Assets.buttonPlay.getWidth()) / 2,
            (Screen2.screenHeight - Assets.buttonPlay.getHeight() / 2 + 30) / 2);
    public static final Vector2 leftButtonPosition = new Vector2(
            (Screen2.screenWidth - Assets.buttonPause.getWidth() - Assets.buttonOk.getWidth()) / 3,
            messagePosition.y - Assets.buttonPause.getHeight() - 15);
    /**
     * When both buttons are w wide, this leaves three equal gaps: W=288 and w=80 give a left x of
     * 42.67, a right x of 165.33 and gaps of 42.67.
     */
    public static final Vector2 rightButtonPosition = new Vector2(2 * leftButtonPosition.x + Assets.buttonOk.getWidth(),
            leftButtonPosition.y);
    public static final Vector2 medalPosition = new Vector2(
            messagePosition.x + Assets.buttonPlay.getWidth()/2 - Assets.medalDigits.get(0).getWidth()/2,
            messagePosition.y + Assets.buttonPlay.getHeight()/2 - 25);
    public static final Vector2 buttonOkPosition = new Vector2(
            messagePosition.x + Assets.buttonPlay.getWidth()/2 - Assets.buttonScore.getWidth()/2,
            messagePosition.y + Assets.buttonPlay.getHeight()/2 - 15);
    public static final Vector2 bottomPosition = new Vector2((Screen2.screenWidth / 2),
            buttonOkPosition.y - 40);
    public static final Vector2 readyPosition = new Vector2((Screen2.screenWidth / 2) - Assets.buttonMenu.getWidth() - 27,
    		medalPosition.y - 30);
    public static final Vector2 readyOffsetPosition = new Vector2((Screen2.screenWidth / 2) + 20,
            medalPosition.y - 30);
    public static final Vector2 medalRightPosition = new Vector2(
        messagePosition.x + Assets.buttonPlay.getWidth() / 2 - Assets.medalDigits.get(0).getWidth() / 2,
            leftButtonPosition.y);
    public static final Vector2 leftOfCenterPosition = new Vector2((Screen2.screenWidth / 2) - 45,
            messagePosition.y + 25);
    public static final Vector2 rightOfCenterPosition = new Vector2((Screen2.screenWidth / 2) + 45,
            messagePosition.y + 25);
    /** Where the bird starts; a pipe whose x falls below this x has been passed. */
    public static final Vector2 birdPosition = new Vector2(Screen2.screenWidth / 4, Screen2.screenHeight / 2);

    // Screen pixels relative to the screen center, at 48 pixels per unit.
    public static Vector2 toTileCoords(Vector2 vector2) {
        return new Vector2(
                (vector2.x - Screen2.screenWidth / 2) / 48,
                (vector2.y - (Screen2.screenHeight / 2)) / 48);
    }

    /**
     * Adds half the size first, so the result is the box's center rather than its corner: a 48x48
     * box at the screen center maps to (0.5, 0.5).
     */
    public static Vector2 toTileCenter(Vector2 vector2, Vector2 size) {
        return new Vector2(
                (vector2.x - Screen2.screenWidth / 2 + size.x / 2) / 48,
                (vector2.y - (Screen2.screenHeight / 2) + size.y / 2) / 48);
    }

    /**
     * This reverses toTileCoords, so (1, 0) maps to 48 pixels right of the screen center.
     */
    public static Vector2 toPixels(Vector2 vector2) {
        return new Vector2(
                (vector2.x * 48) + Screen2.screenWidth / 2,
                vector2.y * 48 + (Screen2.screenHeight / 2));
    }
}
