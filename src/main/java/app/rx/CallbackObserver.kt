package app.rx

/** The single's consumer observer, under the name these callers use. */
typealias CallbackObserver = app.observers.CallbackObserver
