// Stands in for firebase-components' ComponentContainer (Firebase is not served): hands out the instance
// registered under a qualified type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> type);
}
