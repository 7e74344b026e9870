/*
 * Carries no fields or behaviour, so every instance holds no data.
 */
package com.jalbevan.giaibai.model;

public final class EmptyModel {
    public EmptyModel() {
        super();
    }
}
