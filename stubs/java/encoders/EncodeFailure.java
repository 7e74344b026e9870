// Stand-in for the Firebase encoders' EncodingException (library internal).
package encoders;

public class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }
}
