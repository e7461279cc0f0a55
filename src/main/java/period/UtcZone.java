/*
 * A fixed UTC zone: every offset is zero, and local and UTC conversions return the instant
 * unchanged. Equality is decided by class alone, so any UtcZone equals UTC whatever its id, and
 * the hash is taken from the string "UTC" to match.
 */
package period;

public final class UtcZone extends PassportSelection {
    public static final UtcZone UTC = new UtcZone("UTC");

    public UtcZone(String id) {
        super(id);
    }

    @Override
    public final boolean equals(Object obj) {
        // The id is not compared, so new UtcZone("X") equals UTC.
        return obj instanceof UtcZone;
    }

    @Override
    public final String getName(long j) {
        return "UTC";
    }

    @Override
    public final int getOffset(long instant) {
        return 0;
    }

    @Override
    public final int hashCode() {
        return "UTC".hashCode();
    }

    @Override
    public final int getStandardOffset(long instant) {
        return 0;
    }

    @Override
    public final int getOffsetFromLocal(long instantLocal) {
        return 0;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final long convertUTCToLocal(long instantUTC) {
        // With a zero offset, local time and UTC are the same instant, so both conversions are
        // identities.
        return instantUTC;
    }

    @Override
    public final long convertLocalToUTC(long instantLocal) {
        return instantLocal;
    }
}
