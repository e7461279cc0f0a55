// Stand-in for Compose UI's R8-merged ComposedModifierKt (merged by R8 into a class of the Facebook SDK's
// package): t(modifier, composer) = materializeModifier; v(error) = RxJava's RxJavaPlugins.onError (merged in
// too), with no error handler set.
package com.facebook.appevents;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class m_2 {
    private m_2() {
    }

    public static Modifier t(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** An error no subscriber can take: printed, then handed to the current thread's uncaught-exception handler. */
    public static void v(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
