// Stand-in for Google Play services' ProviderInstaller (not rebuilt): nothing to install here.
package security;

import android.content.Context;
import gms.RepairableServicesException;
import gms.ServicesUnavailableException;

public final class SecurityInstaller {
    private SecurityInstaller() {}

    public static void installIfNeeded(Context context)
            throws RepairableServicesException, ServicesUnavailableException {}
}
