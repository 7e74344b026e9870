// Stand-in for ML Kit's translation language codes (translation models are not rebuilt).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String VIETNAMESE = "vi";

    private TranslateLanguage() {}
}
