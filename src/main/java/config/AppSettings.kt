package config

import app.support.AppConfigCache
import com.jalbevan.giaibai.firebase.model.AdsSocialModel

/** The social screens' remote settings. */
object AppSettings {
    fun getInstance(): AdsSocialModel = AppConfigCache.adsSocial
}
