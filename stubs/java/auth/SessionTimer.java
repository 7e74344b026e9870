// Stand-in for the Facebook SDK's record of the last login; sign-in services are not rebuilt.
package auth;

import java.util.Date;

public class SessionTimer {
    public static Date lastLoginDate;
}
