// Stand-in for Facebook's FacebookDialogException (Facebook SDK is not served).
package errors

class DialogException(message: String?) : RuntimeException(message)
