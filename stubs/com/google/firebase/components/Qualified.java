// Stands in for firebase-components' Qualified (Firebase is not served): a type with the qualifier
// annotation it is registered under; equal when both match.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && ((Qualified<?>) other).qualifier == qualifier && ((Qualified<?>) other).type == type;
    }

    @Override
    public int hashCode() {
        return 31 * qualifier.hashCode() + type.hashCode();
    }
}
