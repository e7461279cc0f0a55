// Stands in for Joda-Time's AbstractPeriod as R8 left it in the app (period.* is the app's shrunk copy of
// Joda's period classes, which the served joda-time jar can't back: its fields are private): a period's size.
package periodbase;

import period.ReadablePeriodValues;

public abstract class AbstractPeriod implements ReadablePeriodValues {
    public int size() {
        return getPeriodType().types.length;
    }
}
