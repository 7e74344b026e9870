// Stand-in for an ad SDK's background work item (ad SDKs are not rebuilt).
package app.adwork;

public interface AdWorkItem {
    void execute();
}
