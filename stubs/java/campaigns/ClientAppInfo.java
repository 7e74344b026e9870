// Stand-in for Firebase in-app messaging's ClientAppInfo proto (library internal).
package campaigns;

public class ClientAppInfo {
    public String appId;
    public String instanceId;
    public String token;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ClientAppInfo());
    }

    /**
     * Accepts null, unlike protobuf setters, which throw NullPointerException.
     */
    public static void setAppId(ClientAppInfo info, String value) {
        info.appId = value;
    }

    public static void setInstanceId(ClientAppInfo info, String value) {
        info.instanceId = value;
    }

    public static void setToken(ClientAppInfo info, String value) {
        info.token = value;
    }
}
