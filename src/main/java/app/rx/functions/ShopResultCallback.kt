package app.rx.functions

/** Kind 0: the loaded packages are posted to the shop's view model. */
class ShopResultCallback(val viewModel: UserProfileViewModel, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        viewModel.packages.postValue(value as List<com.jalbevan.giaibai.model.InAppProductModel>)
        return Unit
    }
}
