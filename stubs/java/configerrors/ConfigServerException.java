// Stand-in for Remote Config's FirebaseRemoteConfigServerException (library internal).
package configerrors;

public class ConfigServerException extends Exception {
    public final int httpStatusCode;

    public ConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
