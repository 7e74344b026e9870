// Stands for the Facebook SDK's FacebookException as the share flow raises it (not served).
package sharing;

public class ShareError extends RuntimeException {
    public ShareError(String message) {
        super(message);
    }
}
