// Stand-in for ML Kit's text recognizer: without the recognition model it finds no text, so every
// photo gives an empty result, unless a test's own call has set what the page reads (pageText).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;

public class TextRecognizer {
    /** What the model would read on each photo; set only by a test, null finds no text. */
    public static Text pageText;

    TextRecognizer() {}

    public Task<Text> process(InputImage image) {
        Text text = pageText;
        return Tasks.forResult(text != null ? text : new Text("", Collections.<Text.TextBlock>emptyList()));
    }

    public void close() {}
}
