// Stand-in for Firebase in-app messaging's ClientSignals proto (library internal).
package signals;

import campaigns.MessageBuilder;

public class ClientSignals {
    public String sdkVersion;
    public String language;
    public String timeZone;
    public String appVersion;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ClientSignals());
    }

    public static void setSdkVersion(ClientSignals signals, String value) {
        signals.sdkVersion = value;
    }

    public static void setLanguage(ClientSignals signals, String value) {
        signals.language = value;
    }

    public static void setTimeZone(ClientSignals signals, String value) {
        signals.timeZone = value;
    }

    public static void setAppVersion(ClientSignals signals, String value) {
        signals.appVersion = value;
    }
}
