package touch

/** Handles the touches on a target. */
interface TouchHandler
