package app.listeners

/** A list row's click, dispatched by kind (2: an activity-history row), is app.ui.adapter.ItemClickListener. */
typealias EventsItemListener = app.ui.adapter.ItemClickListener
