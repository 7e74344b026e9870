/*
 * Lists the kinds of items offered when creating a post, each with a numeric id, an icon number
 * and a display title; only SUGGEST has a non-empty title.
 */
package app.createpost;

import kotlin.enums.EnumEntriesKt;

public enum ItemType {
    SUGGEST(0, 2131231168, "Điền Nhanh"),
    PHOTO(1, 2131231071, ""),
    GIFT_DIAMOND(2, 2131231090, ""),
    GIFT_TICKET(3, 2131231171, ""),
    GALLERY(4, 2131231071, ""),
    CAMERA(5, 2131231071, ""),
    VOICE(6, 2131231168, "");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final kotlin.enums.EnumEntries<ItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ItemTypeCompanion Companion = new ItemTypeCompanion();
    /**
     * Ids run 0 to 6 in declaration order, matching each constant's ordinal.
     */
    private final int id;
    private final int icon;
    private final String title;

    ItemType(int id, int icon2, String title2) {
        this.id = id;
        this.icon = icon2;
        this.title = title2;
    }

    public static kotlin.enums.EnumEntries<ItemType> getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }
}
