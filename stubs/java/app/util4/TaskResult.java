// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private in the served
// library): the result of a font request, here only its failure reason (-3 = font load error).
package app.util4;

public final class TaskResult {
    public final int result;

    public TaskResult(int result) {
        this.result = result;
    }
}
