/*
 * A period built from a value array, a type, or a MutablePeriod. The getters read each field
 * through the period type's index table, so a field the type lacks reads as 0. parse goes through
 * the default formatter.
 */
package period;

import dispatch.PeriodFormatter;
import format.LimitedDealData;
import format.PeriodFormats;
import periodbase.BasePeriod;

public final class Period extends BasePeriod {
    static {
        new Period(null);
    }

    public static Period parse(String str) {
        PeriodFormatter formatter = PeriodFormats.getDefault();
        // parse throws before reading any text when the default formatter has no parser.
        if (((LimitedDealData) formatter.parser) == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        return new Period(formatter.parseMutablePeriod(str), (PeriodType) null);
    }

    public Period(MutablePeriod mutablePeriod, PeriodType type) {
        super(mutablePeriod, type);
    }

    public Period(PeriodType type) {
        super(type);
    }

    public final int getDays() {
        int i = PeriodType.daysIndex;
        return periodType.getFieldValue(this, i);
    }

    public final int getHours() {
        int i = PeriodType.hoursIndex;
        return periodType.getFieldValue(this, i);
    }

    public final int getMinutes() {
        int i = PeriodType.minutesIndex;
        return periodType.getFieldValue(this, i);
    }

    public final int getMonths() {
        int i = PeriodType.monthsIndex;
        return periodType.getFieldValue(this, i);
    }

    public final int getYears() {
        // Years use position 0 directly, and the standard type maps position 0 to slot 0.
        return periodType.getFieldValue(this, 0);
    }

    public Period(int[] periodValues, PeriodType type) {
        super(periodValues, type);
    }
}
