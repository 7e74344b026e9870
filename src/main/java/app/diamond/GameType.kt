package app.diamond

/** The games that keep scores on the server; id is the game id the event endpoints take. */
enum class GameType(val id: Int) {
    FLAPPY(2),
    KNIFE_SHOOT(6)
}
