package app.repository

/** The solver's repository is repository.DataRepository (same constructor and members). */
typealias SolverRepository = repository.DataRepository
