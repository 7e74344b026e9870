package request

/** Told about the result of a request. */
interface RequestCallback
