package app.support

import com.google.gson.Gson
import com.jalbevan.giaibai.firebase.model.AdsSocialModel
import com.jalbevan.giaibai.firebase.model.AdsSolverModel
import com.jalbevan.giaibai.firebase.model.AdsTypeEnum
import com.jalbevan.giaibai.firebase.model.FlappyGameConfigModel
import com.jalbevan.giaibai.firebase.model.TextSocialModel

/** Remote-config values the app reads as models, parsed with [gson]. */
object AppConfigCache {
    var gson = Gson()

    /** The social texts ("text_social"). */
    fun getInstance(): TextSocialModel =
        gson.fromJson(FeatureFlags.getInstance().getString("text_social"), TextSocialModel::class.java) ?: TextSocialModel()

    /** The ad network ("ads_type"), as its JSON name. */
    fun getAdsType(): AdsTypeEnum? =
        gson.fromJson("\"" + FeatureFlags.getInstance().getString("ads_type") + "\"", AdsTypeEnum::class.java)

    /** The solver screens' ad settings ("ads_solver"). */
    fun getAdsSolver(): AdsSolverModel =
        gson.fromJson(FeatureFlags.getInstance().getString("ads_solver"), AdsSolverModel::class.java) ?: AdsSolverModel()

    /** The social screens' ad settings ("ads_social"). */
    val adsSocial: AdsSocialModel
        get() = gson.fromJson(FeatureFlags.getInstance().getString("ads_social"), AdsSocialModel::class.java) ?: AdsSocialModel()
    /** The flappy game's settings ("game_flappy_config"), once parsed. */
    var flappyGameConfig: FlappyGameConfigModel? = null
    /** The scan and detail screens' settings ("scan_setting"). */
    val scanSetting: com.jalbevan.giaibai.firebase.model.ScanSetting
        get() = gson.fromJson(FeatureFlags.getInstance().getString("scan_setting"), com.jalbevan.giaibai.firebase.model.ScanSetting::class.java)
            ?: com.jalbevan.giaibai.firebase.model.ScanSetting()
    /** The other screens' ad settings ("ads_others"), once parsed. */
    var adsOther: com.jalbevan.giaibai.firebase.model.AdsOtherModel? = null
    /** Profile ids whose feed is listed again after a login. */
    var shadowProfileIds: MutableSet<String>? = null
}
