// Stands in for Joda-Time's DurationFieldType as R8 left it in the app's period copy (see
// periodbase.AbstractPeriod): the standard period fields, each with its name and ordinal.
package period;

public final class PeriodFieldType {
    public static final PeriodFieldType YEARS = new PeriodFieldType("years", 0);
    public static final PeriodFieldType MONTHS = new PeriodFieldType("months", 1);
    public static final PeriodFieldType WEEKS = new PeriodFieldType("weeks", 2);
    public static final PeriodFieldType DAYS = new PeriodFieldType("days", 3);
    public static final PeriodFieldType HOURS = new PeriodFieldType("hours", 4);
    public static final PeriodFieldType MINUTES = new PeriodFieldType("minutes", 5);
    public static final PeriodFieldType SECONDS = new PeriodFieldType("seconds", 6);
    public static final PeriodFieldType MILLIS = new PeriodFieldType("millis", 7);

    public final String name;
    public final int ordinal;

    private PeriodFieldType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
