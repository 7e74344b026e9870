// Not a stand-in: the served concurrent-futures CallbackToFutureAdapter.Completer and .Resolver,
// under the names the camera2 code gives them.
package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

typealias Completer = CallbackToFutureAdapter.Completer<Any?>
typealias CompleterResolver = CallbackToFutureAdapter.Resolver<Any?>
