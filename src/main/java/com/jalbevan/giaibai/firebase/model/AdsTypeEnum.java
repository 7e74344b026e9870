/*
 * Lists three ad provider choices. Gson reads and writes each one as its lowercase key, and
 * getString returns that same key.
 */
package com.jalbevan.giaibai.firebase.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AdsTypeEnum {
    @SerializedName("admob")
    ADMOB("admob"),
    @SerializedName("unity")
    UNITY("unity"),
    @SerializedName("applovin")
    APPLOVIN("applovin");

    /**
     * Built once from values(), so getEntries returns the same entries list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String string;

    AdsTypeEnum(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;

    }
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
