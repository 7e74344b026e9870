/*
 * Hosts a libGDX flappy game inside an Android activity. onCreate reads the chosen bird, play mode
 * and best score from the launching intent. It then picks gap settings from the cached config,
 * else from feature-flag JSON, else from defaults, builds a FlappyGame and hands it to initialize.
 * Back presses report a "score" extra to the caller: in OFFICIAL mode only once the GameScreen
 * says it has finished, in PRACTICE mode always -1. Whenever the window regains focus, the system
 * bars are hidden again for full-screen play.
 */
package com.jalbevan.giaibai.view.games.game.flappy.play

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.firebase.model.FlappyGameConfigModel
import com.jalbevan.giaibai.model.GameItemModel
import game.screens.GameScreen
import insets.WindowInsetsUtils
import flappy.core.FlappyGame
import game.ui.Assets
import app.support.AppConfigCache
import app.support.FeatureFlags
import ui.WindowHelper
import toast.ToastFactory
import mode.PlayTypeEnum

class PlayFlappyGameActivity : AndroidApplication() {

    companion object {
        /**
         * Background index used when the passed best score is zero or negative.
         */
        private const val INITIAL_VALUE = 0
    }

    /**
     * Stays null when the intent has no "bird" extra, so FlappyGame then gets a null resource
     * name.
     */
    var bird: GameItemModel? = null
    /**
     * Only replaced when the intent carries both "bird" and "play_type"; otherwise the game runs
     * as practice.
     */
    var playType: PlayTypeEnum = PlayTypeEnum.PRACTICE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let { bundle ->
            if (bundle.containsKey("bird")) {
                bird = bundle.getSerializable("bird") as GameItemModel
                if (bundle.containsKey("play_type"))
                    playType = bundle.getSerializable("play_type") as PlayTypeEnum

                if (bundle.containsKey("best_score")) {
                    val score = bundle.getInt("best_score")
                    // Written to Assets for the whole game, for example best_score 5 gives index 5
                    // and best_score -3 gives 0.
                    Assets.backgroundIndex = if (score <= 0) {
                        INITIAL_VALUE
                    } else {
                        score
                    }
                }
            }
        }

        // The cached config is used first; on a miss the remote flag JSON is parsed into the
        // cache, and a default model is used if that yields nothing.
        var config = AppConfigCache.flappyGameConfig
        if (config == null) {
            val jsonString = FeatureFlags.getInstance().getString("game_flappy_config")
            // A parse exception is swallowed, leaving the cache as it was, so the default model
            // below takes over.
            try {
                AppConfigCache.flappyGameConfig = AppConfigCache.gson.fromJson(jsonString, FlappyGameConfigModel::class.java)
            } catch (e: Exception) {
            }
            config = AppConfigCache.flappyGameConfig
            if (config == null)
                config = FlappyGameConfigModel()
        }

        val config1 = AndroidApplicationConfiguration()
        // The second argument is true only in PRACTICE mode, and the "ads_game_flappy" flag is
        // passed through as a long.
        game = FlappyGame(
            bird?.resourceName,
            playType == PlayTypeEnum.PRACTICE,
            this,
            FeatureFlags.getInstance().getLong("ads_game_flappy"),
            config.gapVertical,
            config.gapVerticalMax,
            config.gapHorizontal,
            config.gapHorizontalMax
        )
        initialize(game, config1)

    }

    /**
     * Assigned in onCreate; onBackPressed reads its current screen.
     */
    lateinit var game: FlappyGame

    override fun onBackPressed() {
        if (playType == PlayTypeEnum.OFFICIAL) {
            val screen0 = game.screen
            // Leaving an official round is blocked until the GameScreen reports finished;
            // otherwise only a toast is shown.
            if (screen0 is GameScreen && screen0.finished) {
                val score = screen0.state.score

                val intent = Intent()
                intent.putExtra("score", score)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastFactory.makeText(context, getString(R.string.hoan_thanh_tro_choi_truoc_khi_thoat)).show()
            }
        } else if (playType == PlayTypeEnum.PRACTICE) {
            val intent = Intent()
            // -1 tells the caller that no score should be recorded for a practice round.
            intent.putExtra("score", -1)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else super.onBackPressed()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // API 30 and above hide the bars through the insets controller; older versions use the
            // system UI visibility flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowHelper.setEdgeToEdge(window)
                window.insetsController?.let {
                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    WindowInsetsUtils.setBehavior(it)
                }
            } else
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


}
