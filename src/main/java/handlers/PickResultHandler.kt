package handlers

/** The solver detail screen's pick result is results.PickResultCallback. */
typealias PickResultHandler = results.PickResultCallback
