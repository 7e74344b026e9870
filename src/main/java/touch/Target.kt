package touch

/** What a touch handler is asked for. */
interface Target
