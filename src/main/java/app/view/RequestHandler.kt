package app.view

/** Handles a request made through a typed delegate. */
interface RequestHandler
