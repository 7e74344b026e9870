/*
 * Encodes a vote as UP or NONE. Each constant's int value equals the digit of its JSON code, so UP
 * is 1 and NONE is 0.
 */
package com.jalbevan.giaibai.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * JSON "1" reads as UP and "0" as NONE. getValue gives the matching int.
 */
public enum VoteType {
    @SerializedName("1")
    UP(1),
    @SerializedName("0")
    NONE(0);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    VoteType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
