package content.pick

import app.base.BaseViewModel
import app.repository.EventRepository
import app.repository.PromotionApiWrapper
import app.repository.UserRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import repository.DataRepository

class DependencyProvider(viewModel: BaseViewModel, private val caseIndex: Int) : () -> Any {
    /**
     * Resolves the dependency selected by [caseIndex] from the global container.
     */
    override fun invoke(): Any {
        // The container must already be started when this runs. Indices 0 to 6 map to fixed types, and any
        // other value, including negatives, yields PromotionApiWrapper.
        return when(caseIndex){
            0-> get(DataRepository::class)
            1-> get(EventRepository::class)
            2-> get(UserRepository::class)
            3-> get(PromotionApiWrapper::class)
            4-> get(EventRepository::class)
            5-> get(UserRepository::class)
            6-> get(UserRepository::class)
            else->get(PromotionApiWrapper::class)
        }
    }

    private fun get(type: kotlin.reflect.KClass<*>): Any =
        KoinApp.koin().container.resolve(InstanceDefinition("", type, LazyMode.NONE))!!
}
