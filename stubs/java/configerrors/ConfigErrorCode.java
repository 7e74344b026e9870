// Stand-in for Remote Config's FirebaseRemoteConfigException.Code (library internal).
package configerrors;

public enum ConfigErrorCode { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR }
