package request

/** The options of a request. */
class RequestOptions
