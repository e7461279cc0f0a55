/*
 * Singleton state whose text form is "Removed"; equality is decided by type alone, so every
 * RemovedState equals INSTANCE, and the fixed hash stays consistent with that.
 */
package app.editor;

public final class RemovedState extends com.bumptech.glide.f_2 {
    public static final RemovedState INSTANCE = new RemovedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemovedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -499238561;
    }

    @Override
    public final String toString() {
        return "Removed";
    }
}
