// Stand-in for ML Kit's text recognizer: without the recognition model it finds no text, so every
// photo gives an empty result.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;

public class TextRecognizer {
    TextRecognizer() {}

    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text("", Collections.<Text.TextBlock>emptyList()));
    }
}
