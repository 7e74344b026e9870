package app.base

import api.SolverApi
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import retrofit2.Retrofit

/** The backend's interfaces, made on the app's "Default" Retrofit. */
class DataManager {
    private val retrofit: Retrofit
        get() = KoinApp.koin().container.resolve(InstanceDefinition("Default", Retrofit::class, LazyMode.NONE)) as Retrofit

    fun solverApi(): SolverApi = retrofit.create(SolverApi::class.java)
}
