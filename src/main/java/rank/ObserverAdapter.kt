package rank

/** The LiveData observer that hands each value to a function, under the name these callers use. */
typealias ObserverAdapter = app.callbacks2.ObserverAdapter
