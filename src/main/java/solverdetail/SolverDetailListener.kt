package solverdetail

/** What the solver detail screen answers to: its select and share buttons. */
interface SolverDetailListener {
    fun onSelectClick()
    fun onShareClick()
}
