// Stands in for firebase-annotations' @Lightweight (Firebase is not served): the qualifier of the Lightweight executor.
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Lightweight {
}
