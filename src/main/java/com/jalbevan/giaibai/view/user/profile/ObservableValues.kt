package com.jalbevan.giaibai.view.user.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The value of an observable flag, read and set like a LiveData's. */
var ObservableBoolean.value: Boolean
    get() = get()
    set(v) = set(v)

/** The value of an observable field, read and set like a LiveData's. */
var <T> ObservableField<T>.value: T?
    get() = get()
    set(v) = set(v)
