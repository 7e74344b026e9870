/*
 * Two sign-in states with no data. Without serialized names, Gson uses the constant names
 * themselves.
 */
package com.jalbevan.giaibai.model.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AuthStatus {
    LOGIN_SUCCESS,
    LOGOUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
