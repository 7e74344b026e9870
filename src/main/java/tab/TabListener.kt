package tab

/** The screen hosting a TabViewModel. */
interface TabListener
