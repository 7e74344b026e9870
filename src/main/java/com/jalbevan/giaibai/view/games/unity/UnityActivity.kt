/*
 * Runs a Unity player screen. It packs its intent extras into a UnityDataSend, sends that as JSON
 * to the Unity "StartScene" object's "LoadScene" method, and stores a score in shared preferences
 * under the game scene key.
 */
package com.jalbevan.giaibai.view.games.unity

import android.os.Bundle
import androidx.core.content.edit
import com.google.gson.Gson
import com.jalbevan.giaibai.model.UnityDataSend
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import prefs.PrefsHelper
import text.RegexUtils

class UnityActivity : UnityPlayerActivity(), UnityCallBack{
    var type: String = ""
    var gameScene = ""

    override fun closeActivity() {
        // Any type that does not match the REAL pattern, including an empty one, saves the
        // exercise score before finishing.
        if (!RegexUtils.matches(UnityTypeEnum.REAL.type, type))
            callBackScore(UnityTypeEnum.EXERCISE.scoreCallBack)
        UnityPlayer.currentActivity.finish()
    }

    override fun callBackScore(score: Int) {
        PrefsHelper.getPreferences(this).edit {
            // Scores are keyed by gameScene, so each scene keeps a single last value.
            putInt(gameScene, score)
            apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty strings and 0.
        gameScene = this.intent.getStringExtra("game") ?: ""
        type = this.intent.getStringExtra("type") ?: ""
        val playerId = this.intent.getStringExtra("player") ?: ""
        val restart = this.intent.getIntExtra("restart", 0)
        val best = this.intent.getIntExtra("best", 0)
        val data = UnityDataSend(gameScene, type, playerId, restart, best)

        super.onCreate(savedInstanceState)
        // Sent only after super.onCreate has set up the Unity player.
        UnityPlayer.UnitySendMessage("StartScene", "LoadScene", Gson().toJson(data))
    }
}
