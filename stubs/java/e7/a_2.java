// Stand-in for com.google.mlkit.common.MlKitException (ML Kit is not served); c = the error code.
package e7;

public class a_2 extends Exception {
    public final int c;

    public a_2(String message, int code) {
        super(message);
        this.c = code;
    }

    public a_2(String message, Throwable cause, int code) {
        super(message, cause);
        this.c = code;
    }
}
