package adapter

/** Marks a handler that a list adapter talks to. */
interface AdapterListener
