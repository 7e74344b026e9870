package app.select

/** Told when an item of a selectable list is chosen. */
interface ItemSelectListener
