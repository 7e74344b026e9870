// Stand-in for the Facebook SDK's AccessTokenAppIdPair (not served): the key events are kept under.
package events;

import java.util.Objects;

/**
 * This stub does not implement Serializable, unlike the Facebook SDK's class, which is
 * Serializable so that persisted events can be written to disk.
 */
public class TokenAppIdPair {
    public final String accessTokenString;
    public final String applicationId;

    public TokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TokenAppIdPair && Objects.equals(((TokenAppIdPair) o).accessTokenString, accessTokenString)
                && Objects.equals(((TokenAppIdPair) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
