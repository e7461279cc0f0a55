// Stands in for Joda-Time's BasePeriod as R8 left it in the app (see AbstractPeriod): the period type and
// one value per field of it; a null type is the standard type.
package periodbase;

import period.MutablePeriod;
import period.PeriodType;

public abstract class BasePeriod extends AbstractPeriod {
    public final PeriodType periodType;
    public int[] values;

    protected BasePeriod(PeriodType type) {
        this.periodType = type == null ? PeriodType.standard() : type;
        this.values = new int[this.periodType.types.length];
    }

    protected BasePeriod(int[] values, PeriodType type) {
        this.periodType = type == null ? PeriodType.standard() : type;
        this.values = values;
    }

    protected BasePeriod(MutablePeriod period, PeriodType type) {
        this(type);
        // each value of the given period goes to the field of the same type here
        for (int i = 0; period != null && i < period.size(); i++) {
            for (int j = 0; j < values.length; j++) {
                if (periodType.types[j] == period.getPeriodType().types[i]) {
                    values[j] = period.getValue(i);
                }
            }
        }
    }

    @Override
    public PeriodType getPeriodType() {
        return periodType;
    }

    @Override
    public int getValue(int index) {
        return values[index];
    }
}
