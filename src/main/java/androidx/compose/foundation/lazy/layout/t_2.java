package androidx.compose.foundation.lazy.layout;

import functions.DialogCallback;

public interface t_2 {
    DialogCallback getKey();

    /**
     * Implementations that do not override this share s_2.d as their type.
     */
    default DialogCallback getType() {
        return s_2.d;
    }
}
