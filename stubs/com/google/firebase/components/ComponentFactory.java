// Stands in for firebase-components' ComponentFactory (Firebase is not served): builds a component's
// instance from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
