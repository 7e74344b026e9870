// Stand-in for ML Kit translate's internal TranslatorOptions-derived model description (not served):
// c = the language pair, d = the download type.
package k7;

public class b_2 {
    public static final Object d = new Object();
    public String c;
}
