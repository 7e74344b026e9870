// Stand-in for Firebase A/B testing's AbtException (not served).
package v5;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
