// Stand-in for the Google sign-in options (sign-in services are not rebuilt), with the members
// the app names: the default options and the standard scopes.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope n = new Scope("profile");
    public static final Scope o = new Scope("email");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions m =
            new GoogleSignInOptions(3, new ArrayList<>(List.of(p)), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> d;
    public final Account e;
    public final boolean g;
    public final boolean h;
    public final String i;
    public final String j;
    public final List<Object> k = new ArrayList<>();
    public final String l;

    /**
     * version, idTokenRequested and extensions are dropped here, unlike the SDK's options, which
     * keep them.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, Object> extensions,
                               String logSessionId) {
        d = scopes;
        e = account;
        g = serverAuthCodeRequested;
        h = forceCodeForRefreshToken;
        i = serverClientId;
        j = hostedDomain;
        l = logSessionId;
    }

    public static Map<Integer, Object> c(List<Object> extensions) {
        return new HashMap<>();
    }

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = m;

    /** Builds options from a base: the email and ID-token requests. */
    public static final class Builder {
        private final GoogleSignInOptions base;
        private String serverClientId;

        public Builder(GoogleSignInOptions base) {
            this.base = base;
            this.serverClientId = base.i;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestIdToken(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public GoogleSignInOptions build() {
            ArrayList<Scope> scopes = new ArrayList<>(base.d);
            // The email scope is added on every build, even without requestEmail, which does
            // nothing in this stub.
            scopes.add(o);
            return new GoogleSignInOptions(3, scopes, base.e, serverClientId != null, base.g, base.h,
                    serverClientId, base.j, new HashMap<>(), base.l);
        }
    }
}
