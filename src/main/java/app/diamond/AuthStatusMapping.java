/*
 * Lookup from AuthStatus ordinal to case number: LOGIN_SUCCESS gives 1, LOGOUT gives 2, and every
 * other status stays 0.
 */
package app.diamond;

import com.jalbevan.giaibai.model.enums.AuthStatus;

public abstract class AuthStatusMapping {
    public static final int[] $SwitchMap$com$jalbevan$giaibai$model$enums$AuthStatus;

    static {
        int[] mapping = new int[AuthStatus.values().length];
        // A NoSuchFieldError for a constant that is absent at run time is swallowed, so the table
        // is still published.
        try {
            mapping[AuthStatus.LOGIN_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthStatus.LOGOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalbevan$giaibai$model$enums$AuthStatus = mapping;
    }
}
