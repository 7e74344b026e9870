/*
 * Names the three prize kinds. Each has an icon resource and a display title, and JSON stores each
 * as a numeric code.
 */
package com.jalbevan.giaibai.model;

import com.google.gson.annotations.SerializedName;

import com.jalbevan.giaibai.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum GamePrizeTypeEnum {
    /**
     * JSON "1" maps to DIAMOND, "2" to VIP and "3" to TICKET. Any other code matches none of these
     * constants.
     */
    @SerializedName("1")
    DIAMOND(R.drawable.ic_diamond, "Kim Cương"),
    @SerializedName("2")
    VIP(R.drawable.ic_vip_48, "Vip"),
    @SerializedName("3")
    TICKET(R.drawable.ic_ticket, "Vé");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int img;
    private final String title;

    GamePrizeTypeEnum(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public final int getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
