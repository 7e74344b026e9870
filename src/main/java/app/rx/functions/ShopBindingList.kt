package app.rx.functions

/** The shop binding's package list: the header binding's recycler view. */
val bindings.ShopBinding.list: androidx.recyclerview.widget.RecyclerView get() = recyclerView
