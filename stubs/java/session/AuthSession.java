// Stand-in for the Facebook SDK's current access token; sign-in services are not rebuilt.
package session;

import auth.TokenStore;

public class AuthSession {
    public static Object currentAccount() {
        return TokenStore.getInstance().getCurrentToken();
    }
}
