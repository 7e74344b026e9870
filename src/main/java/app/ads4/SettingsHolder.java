/*
 * Holds one RequestSettings reference in a final field, set once at construction.
 */
package app.ads4;

public final class SettingsHolder {

    public final RequestSettings settings;

    public SettingsHolder(RequestSettings requestSettings) {
        this.settings = requestSettings;
    }
}
