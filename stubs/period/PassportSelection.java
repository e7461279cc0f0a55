// Stands in for Joda-Time's DateTimeZone as R8 left it in the app's period copy (UtcZone's base; the
// served joda-time DateTimeZone has abstract members R8 removed from UtcZone): a zone id and the
// offset members a zone answers.
package period;

public abstract class PassportSelection {
    public final String id;

    protected PassportSelection(String id) {
        this.id = id;
    }

    public abstract String getName(long instant);

    public abstract int getOffset(long instant);

    public abstract int getStandardOffset(long instant);

    public abstract int getOffsetFromLocal(long instantLocal);

    public abstract boolean isFixed();

    public abstract long convertUTCToLocal(long instantUTC);

    public abstract long convertLocalToUTC(long instantLocal);
}
