package observers

/** The single's consumer observer, under the name these callers use. */
typealias ConsumerObserver = app.observers.CallbackObserver
