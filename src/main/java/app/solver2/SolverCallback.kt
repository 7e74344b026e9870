package app.solver2

/**
 * The screen actions a shared handler takes for its screens: the ban screen's logout, the scan
 * result sheet's return to the main screen, and the answer filter of a post's detail.
 */
interface SolverCallback {
    fun loadViewModelData()

    fun openMainScreen()

    fun setSocialFilter(index: Int)
}
