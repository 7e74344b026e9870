package config

import app.support.AppConfigCache
import com.jalbevan.giaibai.firebase.model.AdsSolverModel

/** The solver screens' remote settings. */
object ConfigStore {
    fun getConfig(): AdsSolverModel = AppConfigCache.getAdsSolver()
}
