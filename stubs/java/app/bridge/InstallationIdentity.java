// Stand-in for Firebase in-app messaging's InstallationIdResult (library internal).
package app.bridge;

public class InstallationIdentity {
    public String id;
    public Token token = new Token();

    public static class Token {
        public String value;
    }
}
