package enums

/** Told of the touches a TouchSlopHelper tracks. */
interface TouchListener
