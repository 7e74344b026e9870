package account

import io.reactivex.rxjava3.functions.Consumer

/** The account request's answer: loading ends and the result is posted. */
class AccountResultConsumer(@JvmField val viewModel: AccountViewModel, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        viewModel.loading.set(false)
        viewModel.requestResult.postValue(result)
    }
}

/** The account request's failure: loading ends and the error is posted. */
class AccountErrorFunction(@JvmField val viewModel: AccountViewModel, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loading.set(false)
        viewModel.requestError.postValue(error)
    }
}

/** Hands an Rx error to [function]. */
class AccountErrorConsumer(@JvmField val function: (Throwable) -> Unit, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        function(error)
    }
}
