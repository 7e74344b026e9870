package app.viewmodel.spin

import api.UserApi
import app.repository.ContentRepository
import app.repository.PaymentRepository
import app.repository.PostApiWrapper
import app.repository.UserRepository
import app.storage.UserPrefs
import k4.KoinApp
import repository.DataRepository
import pc.InstanceDefinition
import rc.LazyMode
import kotlin.reflect.KClass

/**
 * The first-use values of the view models, picked by kind: the repository or API each one talks
 * to, taken from the app's container. The owner is the view model (or screen) that asks.
 */
class ViewModelInitializer(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> resolve(UserRepository::class)
        3 -> resolve(PaymentRepository::class)
        6 -> resolve(ContentRepository::class)
        14, 17 -> resolve(UserApi::class)
        16 -> resolve(UserRepository::class)
        24, 26 -> resolve(UserPrefs::class)
        29 -> resolve(DataRepository::class)
        // 5, 18, 20, 22, 23, 25: the posts (a profile's too), answers, reports and moderation
        else -> resolve(PostApiWrapper::class)
    }

    private fun resolve(type: KClass<*>): Any? =
        KoinApp.koin().container.resolve(InstanceDefinition("", type, LazyMode.NONE))
}
