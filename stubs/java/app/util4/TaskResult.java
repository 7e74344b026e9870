// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private in the served
// library): the result of a font request, made from its failure reason (-3 = font load error).
package app.util4;

public final class TaskResult {
    public TaskResult(int result) {
    }
}
