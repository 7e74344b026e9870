package app.work2

/**
 * Progress reported for a work spec.
 */
class WorkProgress(
    /**
     * Id of the work spec that reports the progress
     */
    @JvmField val workSpecId: String,
    /**
     * Data that describes the work's progress
     */
    @JvmField val progress: k1.h
)
