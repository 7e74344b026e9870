package app.createpost;

import v4.X_2;

public enum ViewMode {
    PHOTO,
    NORMAL;

    private static final sb.a_2 $ENTRIES = X_2.a(values());

    public static sb.a_2 getEntries() {
        return $ENTRIES;
    }
}
