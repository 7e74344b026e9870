// Stand-in for the game session a game view model hands out (ends the play).
package base

fun interface GameSession {
    fun finish()
}
