package app.support

import com.google.gson.Gson
import com.jalbevan.giaibai.firebase.model.AdsOtherModel
import com.jalbevan.giaibai.firebase.model.AdsSocialModel
import com.jalbevan.giaibai.firebase.model.AdsSolverModel
import com.jalbevan.giaibai.firebase.model.AdsTypeEnum
import com.jalbevan.giaibai.firebase.model.FlappyGameConfigModel
import com.jalbevan.giaibai.firebase.model.ScanSetting
import com.jalbevan.giaibai.firebase.model.TextSocialModel

/**
 * Each getter caches only a successful, non-null result. A failure or null result returns a fresh
 * default without caching, so the next call reads the flag again.
 */
object AppConfigCache {
    @JvmField var adsSocial:AdsSocialModel?=null
    /**
     * Must be assigned before the getters use it. Inside the getters an unassigned value is caught
     * like a parse error and yields the default.
     */
    lateinit var gson:Gson
    @JvmField var adsSolver:AdsSolverModel?=null
    @JvmField var adsOther: AdsOtherModel?=null
    @JvmField var flappyGameConfig: FlappyGameConfigModel?=null
    @JvmField var textSocial:TextSocialModel?=null
    @JvmField var scanSetting:ScanSetting?=null
    @JvmField var adsType: AdsTypeEnum?=null
    fun getAdsSocial():AdsSocialModel{
        if(adsSocial!=null)return adsSocial!!
        // The flag lookup sits outside the try, so an exception from it reaches the caller instead
        // of producing a default.
        val json=FeatureFlags.instance().getString("ads_social")
        try{
            adsSocial=gson.b(AdsSocialModel::class.java,json)
        }catch (e:Exception){
            // The default is not stored, so a bad flag value is parsed again on every call.
            return AdsSocialModel()
        }
        if(adsSocial!=null)return adsSocial!!
        return AdsSocialModel()
    }
    fun getAdsSolver():AdsSolverModel{
        if(adsSolver!=null)return adsSolver!!
        val json=FeatureFlags.instance().getString("ads_solver")
        try{
            adsSolver=gson.b(AdsSolverModel::class.java,json)
        }catch (e:Exception){
            return AdsSolverModel()
        }
        if(adsSolver!=null)return adsSolver!!
        return AdsSolverModel()
    }
    fun getAdsType():AdsTypeEnum{
        if(adsType!=null)return adsType!!
        val json=FeatureFlags.instance().getString("ads_type")
        try{
            adsType=gson.b(AdsTypeEnum::class.java,json)
        }catch (e:Exception){
            // UNITY is the fallback both when parsing throws and when it yields null.
            return AdsTypeEnum.UNITY
        }
        if(adsType!=null)return adsType!!
        return AdsTypeEnum.UNITY
    }
    fun getScanSetting():ScanSetting{
        if(scanSetting!=null)return scanSetting!!
        val json=FeatureFlags.instance().getString("scan_setting")
        try{
            scanSetting=gson.b(ScanSetting::class.java,json)
        }catch (e:Exception){
            return ScanSetting()
        }
        if(scanSetting!=null)return scanSetting!!
        return ScanSetting()
    }
    fun getTextSocial():TextSocialModel{
        if(textSocial!=null)return textSocial!!
        val json=FeatureFlags.instance().getString("text_social")
        try{
            textSocial=gson.b(TextSocialModel::class.java,json)
        }catch (e:Exception){
            return TextSocialModel()
        }
        if(textSocial!=null)return textSocial!!
        return TextSocialModel()
    }
}
