/*
 * A period whose field values are replaced in place by setPeriod, which maps each field of the
 * source onto this period's own type. Fields are matched by type identity. A source field that
 * this type lacks is skipped when its value is zero and rejected otherwise.
 */
package period;

import periodbase.AbstractPeriod;
import periodbase.BasePeriod;
import util.StringUtils;

public final class MutablePeriod extends BasePeriod implements ReadablePeriod, Cloneable {
    public MutablePeriod(PeriodType periodType) {
        super(periodType);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so CloneNotSupportedException is wrapped in an
            // InternalError rather than declared.
            throw new InternalError("Clone error");
        }
    }

    public final void setPeriod(ReadablePeriodValues readablePeriod) {
        int[] values = this.values;
        // A null source sets every value to zero.
        if (readablePeriod == null) {
            System.arraycopy(new int[size()], 0, values, 0, values.length);
        } else {
            // The new values are gathered in a separate array first, so when the exception below
            // is thrown, this period's values are left as they were.
            int[] newValues = new int[size()];
            AbstractPeriod rp = (AbstractPeriod) readablePeriod;
            int size = rp.size();
            for (int i = 0; i < size; i++) {
                PeriodFieldType fieldType = rp.getPeriodType().types[i];
                int periodValue = rp.getValue(i);

                PeriodFieldType[] array = this.getPeriodType().types;
                int indexOf = -1;

                for (int j = 0, k = array.length; j < k; j++) {
                    if (array[j] == fieldType) {
                        indexOf = j;
                        break;
                    }
                }
                // For example, copying a source with WEEKS equal to 2 into a type without WEEKS
                // throws, while WEEKS equal to 0 is skipped.
                if (indexOf == -1) {
                    if (periodValue != 0) {
                        throw new IllegalArgumentException(StringUtils.concat(new StringBuilder("Period does not support field '"), fieldType.name, "'"));
                    }
                } else {
                    newValues[indexOf] = periodValue;
                }
            }
            System.arraycopy(newValues, 0, values, 0, values.length);
        }
    }

    public MutablePeriod(MutablePeriod period, PeriodType type) {
        super(period, type);
    }
}
