package singletons;

import La.n_2;

import bb.q_2;

import app.support.a6_2;

public abstract class SingletonRegistry {
    public static final n_2 primary;
    public static final n_2 secondary;
    public static final n_2 tertiary;

    static {
        // The result for index 3 is dropped. Only indices 0, 1 and 2 are kept in fields.
        a6_2.a(new SingletonSupplier(3));
        primary = a6_2.a(new SingletonSupplier(0));
        secondary = a6_2.a(new SingletonSupplier(1));
        // Read for its class-initialization side effect
        int ignored = q_2.a;
        tertiary = a6_2.a(new SingletonSupplier(2));
    }
}
