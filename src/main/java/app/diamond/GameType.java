/*
 * Fixed set of three mini-games, each with a numeric id, a display name, a scene name and an asset
 * folder path, along with shared string key constants.
 */
package app.diamond;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum GameType {
    /**
     * The ids are 0, 2 and 6, so getId differs from ordinal for FLAPPY and KNIFE_SHOOT, and SPIN
     * has an empty scene and folder.
     */
    SPIN(0, "Quay Số", "", ""),
    FLAPPY(2, "Thú Bay", "", "Game/Flappy/"),
    KNIFE_SHOOT(6, "Phi Đao", "KnifeShootMain", "Game/KnifeShoot/");

    public static final GameTypeCompanion Companion = new GameTypeCompanion();
    public static final String KEY_BEST = "best";
    public static final String KEY_GAME = "game";
    public static final String KEY_PLAYER = "player";
    public static final String KEY_RESTART = "restart";
    public static final String KEY_TYPE = "type";
    /**
     * Built once from values() when the class initializes, and getEntries returns this same
     * instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final String folder;
    private final String nameGame;
    private final String scene;

    /**
     * Arguments come in the order id, name, scene, folder, which differs from the order the fields
     * are declared in.
     */
    GameType(int id, String nameGame, String scene, String folder) {
        this.id = id;
        this.nameGame = nameGame;
        this.scene = scene;
        this.folder = folder;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFolder() {
        return folder;
    }

    public final int getId() {
        return id;
    }

    public final String getNameGame() {
        return nameGame;
    }

    public final String getScene() {
        return scene;
    }
}
