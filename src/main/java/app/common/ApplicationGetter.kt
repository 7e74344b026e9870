package app.common

import rc.ActionEvent
import com.jalbevan.giaibai.base.BaseApplication

/**
 * Function that ignores its argument and always returns the given application.
 */
class ApplicationGetter(application: BaseApplication) : (ActionEvent) -> BaseApplication {

    /**
     * Set once in init and never reassigned, so every call returns the same instance regardless of
     * the event.
     */
    private val mApplication: BaseApplication

    init {
        mApplication = application
    }

    /**
     * @return the stored application.
     */
    override operator fun invoke(event: ActionEvent): BaseApplication {
        return mApplication
    }
}
