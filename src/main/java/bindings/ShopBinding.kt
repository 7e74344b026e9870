package bindings

/** The shop dialog's binding (layout dialog_fragment_buy_diamond), under the name the shop uses. */
typealias ShopBinding = app.databinding.UserHeaderBinding2
