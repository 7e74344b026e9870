package com.jalbevan.giaibai.view.games.unity

/**
 * How a Unity game is played: for real (the score is submitted) or as an exercise, whose close
 * stores [scoreCallBack] as the scene's score so the lobby knows no real score came back.
 */
enum class UnityTypeEnum(val type: String, val scoreCallBack: Int) {
    REAL("real", 0),
    EXERCISE("exercise", -2)
}
