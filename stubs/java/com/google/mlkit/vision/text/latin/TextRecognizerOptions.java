// Stand-in for ML Kit's Latin-script recognizer options (text recognition is not rebuilt).
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {}
}
