// Stand-in for androidx.core's CallbackWithHandler (package-private in the served library):
// onResult = onTypefaceResult, told the result of a font request.
package app.holders;

import app.util4.TaskResult;

public interface ContextHolder {
    void onResult(TaskResult result);
}
