// Stand-in for Firebase in-app messaging's InAppMessageStreamManager and the fetch clients it holds
// (library internals).
package app.bridge;

import android.content.Context;

public class CampaignStream {
    public DataCollection dataCollection = new DataCollection();
    public Object cache;
    public Object recorder;
    public Fetcher fetcher;

    public static class DataCollection {
        public boolean isEnabled() {
            return false;
        }
    }

    public static class Fetcher {
        public Installer providerInstaller;
        public ClientProvider clientProvider;
        public App app;
        public Context context;
    }

    public interface ClientProvider {
        Object get();
    }

    public static class Installer {
        public Context context;
    }

    public static class App {
        public final Options options = new Options();

        /**
         * Does nothing here, whereas FirebaseApp.checkNotDeleted throws IllegalStateException once
         * the app is deleted.
         */
        public void checkNotDeleted() {}
    }

    public static class Options {
        public String projectNumber;
        public String applicationId;
    }
}
