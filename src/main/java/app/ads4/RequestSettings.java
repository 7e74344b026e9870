package app.ads4;

// The request settings a SettingsHolder keeps.
public final class RequestSettings {
}
