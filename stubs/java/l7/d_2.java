// Stand-in for an ML Kit translate internal (not served): b = the model key of a language pair.
package l7;

public final class d_2 {
    private d_2() {
    }

    public static String b(String languagePair) {
        return languagePair;
    }
}
