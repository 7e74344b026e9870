package app.diamond;

/** The companion object of GameType; its members are the enum's static constants. */
public final class GameTypeCompanion {
}
