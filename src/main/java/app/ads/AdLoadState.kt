package app.ads

/** The ad manager's record of ad loads; nothing reads it yet. */
class AdLoadState
