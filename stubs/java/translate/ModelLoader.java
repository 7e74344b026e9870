// Stands for ML Kit translate's model loader (not served): its model files and its logger.
package translate;

import android.util.Log;

public class ModelLoader {
    public static final Logger logger = new Logger();
    public final ModelFiles modelFiles = new ModelFiles();

    public static final class Logger {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }
    }

    /** No model files are bundled here: neither a new nor an existing model loads. */
    public static class ModelFiles {
        public Object loadNewModel() {
            return null;
        }

        public boolean loadExistingModel() {
            return false;
        }
    }
}
