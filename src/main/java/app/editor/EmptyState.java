/*
 * Singleton state whose text form is "Empty"; equality is decided by type alone, so every
 * EmptyState equals INSTANCE, and the fixed hash stays consistent with that.
 */
package app.editor;

public final class EmptyState extends com.bumptech.glide.f_2 {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1330718196;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
