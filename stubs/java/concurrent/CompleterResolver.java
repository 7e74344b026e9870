// Stands for concurrent-futures' CallbackToFutureAdapter.Resolver as the callers name it
// (temporary copy; the owning group's version wins).
package concurrent;

public interface CompleterResolver {
    Object attachCompleter(Completer completer) throws Exception;
}
