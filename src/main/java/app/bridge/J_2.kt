package app.bridge

/** A step run once its screen's saved state has been restored. */
interface J_2 {
    fun a()
}
