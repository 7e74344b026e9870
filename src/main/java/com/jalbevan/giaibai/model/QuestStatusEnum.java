/*
 * Maps numeric quest status codes from JSON to constants. Each constant has a short display title.
 */
package com.jalbevan.giaibai.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum QuestStatusEnum {
    /**
     * The codes skip from "3" to "10". AVAILABLE, IMPROCESSING and COMPLETED share one title, so
     * getTitle alone cannot tell these three apart.
     */
    @SerializedName("0")
    NOT_AVAILABLE("Chưa Có"),
    @SerializedName("1")
    AVAILABLE("Nhận"),
    @SerializedName("2")
    IMPROCESSING("Nhận"),
    @SerializedName("3")
    FAILED("Lỗi"),
    @SerializedName("10")
    COMPLETED("Nhận"),
    @SerializedName("11")
    CLAIMED("Xong");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    QuestStatusEnum(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
