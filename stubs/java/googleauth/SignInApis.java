// Stand-in for the Google sign-in API key; sign-in services are not rebuilt.
package googleauth;

public class SignInApis {
    public static final Object api = new Object();
}
