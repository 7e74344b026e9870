// Stand-in for the Facebook SDK's authentication-token manager; sign-in services are not rebuilt.
package auth;

public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();
    private Object current;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void setCurrent(Object token, boolean save) {
        current = token;
    }
}
