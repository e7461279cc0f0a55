/*
 * Singleton state whose text form is "UnInitializer"; equality is decided by type alone, so every
 * UnInitializedState equals INSTANCE, and the fixed hash stays consistent with that.
 */
package app.editor;

public final class UnInitializedState extends com.bumptech.glide.f_2 {
    public static final UnInitializedState INSTANCE = new UnInitializedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnInitializedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 261454920;
    }

    @Override
    public final String toString() {
        return "UnInitializer";
    }
}
