// Stand-in for Firebase in-app messaging's campaign cache client (library internal): its application.
package fiam;

import android.app.Application;

public final class CampaignCacheChecker {
    public final Application application;

    public CampaignCacheChecker(Application application) {
        this.application = application;
    }
}
