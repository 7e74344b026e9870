// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver (not on the build); its completer
// is the ResultCompleter stand-in.
package futures

typealias FutureCompleter = ResultCompleter<Any?>

interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any
}
