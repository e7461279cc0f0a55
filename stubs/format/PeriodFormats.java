// Stands in for Joda-Time's ISOPeriodFormat as R8 left it in the app's period copy: the standard ISO
// period formatter, built once.
package format;

import dispatch.PeriodFormatter;

public final class PeriodFormats {
    private static PeriodFormatter standard;

    public static PeriodFormatter getDefault() {
        if (standard == null) {
            standard = new PeriodFormatter(new LimitedDealData());
        }
        return standard;
    }
}
