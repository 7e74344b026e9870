package solverdetail

/** The solver detail screen's view model is app.solver2.HomeUiState (the state its binding shows). */
typealias SolverDetailViewModel = app.solver2.HomeUiState
