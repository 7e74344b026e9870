package app.adapter

/** Told of the list item that was clicked: the same listener as the lists' GiftCodeListener. */
typealias OnItemClickListener = app.data.repository.GiftCodeListener
