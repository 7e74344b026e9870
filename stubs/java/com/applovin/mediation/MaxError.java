// Stand-in for the AppLovin MAX SDK's ad error (not served).
package com.applovin.mediation;

public interface MaxError {
    /** The SDK's code for "no ad to show". */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
