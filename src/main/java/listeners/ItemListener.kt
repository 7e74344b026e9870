package listeners

/** Told when a shop item is chosen: an owned one is selected, another one offered for purchase. */
fun interface ItemListener {
    fun onItemPurchase(item: Any)
}
