/*
 * Builds a table indexed by AuthStatus ordinal where LOGIN_SUCCESS maps to 1 and every other
 * status stays 0.
 */
package social.viewmodel;

import com.jalbevan.giaibai.model.enums.AuthStatus;

public abstract class AuthStatusSwitchMap {
    public static final int[] $SwitchMap$com$jalbevan$giaibai$model$enums$AuthStatus;

    static {
        int[] map = new int[AuthStatus.values().length];
        try {
            map[AuthStatus.LOGIN_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalbevan$giaibai$model$enums$AuthStatus = map;
    }
}
