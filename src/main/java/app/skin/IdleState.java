/*
 * A singleton idle state. Any IdleState instance equals any other, and all of them share one fixed
 * hash.
 */
package app.skin;

public final class IdleState extends EditorState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 385858491;
    }

    @Override
    public final String toString() {
        // This is the fixed text form, used in place of the default object string.
        return "Idle";
    }
}
