// Stands for concurrent-futures' CallbackToFutureAdapter.Completer as the callers name it
// (temporary copy; the owning group's version wins).
package concurrent;

public class Completer {
}
