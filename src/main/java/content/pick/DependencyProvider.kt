package content.pick

import app.base.BaseViewModel
import app.repository.DataRepository
import app.repository.EventRepository
import app.repository.PromotionApiWrapper
import app.repository.UserRepository
import org.koin.core.context.GlobalContext

class DependencyProvider(viewModel: BaseViewModel, private val caseIndex: Int) : () -> Any {
    /**
     * Resolves the dependency selected by [caseIndex] from the global Koin context.
     */
    override fun invoke(): Any {
        // Koin must already be started when this runs. Indices 0 to 6 map to fixed types, and any
        // other value, including negatives, yields PromotionApiWrapper.
        return when(caseIndex){
            0-> GlobalContext.get().get<DataRepository>()
            1-> GlobalContext.get().get<EventRepository>()
            2-> GlobalContext.get().get<UserRepository>()
            3-> GlobalContext.get().get<PromotionApiWrapper>()
            4-> GlobalContext.get().get<EventRepository>()
            5-> GlobalContext.get().get<UserRepository>()
            6-> GlobalContext.get().get<UserRepository>()
            else->GlobalContext.get().get<PromotionApiWrapper>()
        }
    }

}
