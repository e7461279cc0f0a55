// Stands in for firebase-annotations' @Background (Firebase is not served): the qualifier of the Background executor.
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
