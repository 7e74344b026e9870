package list

import repository.DataRepository

/**
 * Kind 27, after the server accepted the device registration: keeps the time of it, which
 * registerDevice reads to skip repeating the request, and answers true.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        (target as DataRepository).prefCache.setApiRegisterTime(false)
        return true
    }
}
