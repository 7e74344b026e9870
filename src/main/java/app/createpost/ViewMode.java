/*
 * Two display modes, PHOTO and NORMAL, whose entries list is built once when the class loads.
 */
package app.createpost;

import kotlin.enums.EnumEntriesKt;

public enum ViewMode {
    PHOTO,
    NORMAL;

    private static final kotlin.enums.EnumEntries<ViewMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ViewMode> getEntries() {
        return $ENTRIES;
    }
}
