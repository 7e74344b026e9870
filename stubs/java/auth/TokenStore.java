// Stand-in for the Facebook SDK's access-token manager; sign-in services are not rebuilt.
package auth;

public class TokenStore {
    private static final TokenStore INSTANCE = new TokenStore();
    private Object currentToken;

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    public Object getCurrentToken() {
        return currentToken;
    }

    public void setCurrentToken(Object token, boolean save) {
        currentToken = token;
    }
}
