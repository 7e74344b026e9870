package com.jalbevan.giaibai.view.games.game.knifeshoot

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.diamond.GameType
import com.jalbevan.giaibai.view.games.unity.UnityActivity
import com.jalbevan.giaibai.view.games.unity.UnityTypeEnum

/** A see-through step from the knife lobby: it starts the real game with the chosen knife ("bird") and closes. */
class KnifeShootTransparentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val game = Intent(this, UnityActivity::class.java)
        game.putExtra("game", GameType.KNIFE_SHOOT.scene)
        game.putExtra("type", UnityTypeEnum.REAL.type)
        game.putExtra("player", intent.getStringExtra("bird") ?: "")
        startActivity(game)
        finish()
    }
}
