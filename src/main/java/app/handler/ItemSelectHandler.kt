package app.handler

/** What a list row tells when one of its items is selected. */
interface ItemSelectHandler
