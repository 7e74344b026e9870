package mode

/** How a game is played: practice (no ticket, no score sent) or official (a ticket, the score sent). */
enum class PlayTypeEnum {
    PRACTICE,
    OFFICIAL
}
