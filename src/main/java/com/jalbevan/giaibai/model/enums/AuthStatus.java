package com.jalbevan.giaibai.model.enums;

import entries.EnumEntryList;

import v4.EnumEntriesFactory;

public enum AuthStatus {
    LOGIN_SUCCESS,
    LOGOUT;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
