package app.text

/** A result page that shows the recognised text itself. */
interface TextPage
