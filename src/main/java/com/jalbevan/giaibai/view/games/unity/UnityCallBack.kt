package com.jalbevan.giaibai.view.games.unity

/** What the Unity game calls back: it closed, or it has a score. */
interface UnityCallBack {
    fun closeActivity()

    fun callBackScore(score: Int)
}
