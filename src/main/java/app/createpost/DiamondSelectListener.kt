package app.createpost

/** Told which diamond reward was picked. */
abstract class DiamondSelectListener {
    abstract fun onClick(diamond: Int)
}
