/*
 * Describes which fields a period carries: types lists the field types in storage order, and
 * indices maps a fixed field position to a slot in a period's values, or to -1 when the field is
 * absent. Period getters pass the static index positions into getFieldValue. The standard type,
 * covering years through millis, is built on first use and cached. Equality compares the types
 * arrays, and the hash sums one bit per field ordinal.
 */
package period;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class PeriodType implements Serializable {
    public static final int monthsIndex;
    public static final int weeksIndex;
    public static final int daysIndex;
    public static final int hoursIndex;
    public static final int minutesIndex;
    public static PeriodType standardCache;
    public static PeriodType ymdCache;
    public final int[] indices;
    public final PeriodFieldType[] types;
    public final String name;

    static {
        new HashMap<>(32);
        // These fixed positions index into indices, not directly into a period's values.
        monthsIndex = 1;
        weeksIndex = 2;
        daysIndex = 3;
        hoursIndex = 4;
        minutesIndex = 5;
    }

    public PeriodType(String name, PeriodFieldType[] types, int[] indices) {
        super();
        this.name = name;
        this.types = types;
        this.indices = indices;
    }

    public static PeriodType standard() {
        // The cache is not synchronized, so two threads may each build an instance; the two
        // compare equal through equals.
        PeriodType standardPeriodType = standardCache;
        if (standardPeriodType == null) {
            standardPeriodType = new PeriodType("Standard", new PeriodFieldType[]{PeriodFieldType.YEARS, PeriodFieldType.MONTHS, PeriodFieldType.WEEKS, PeriodFieldType.DAYS, PeriodFieldType.HOURS, PeriodFieldType.MINUTES, PeriodFieldType.SECONDS, PeriodFieldType.MILLIS}, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
            standardCache = standardPeriodType;
        }
        return standardPeriodType;
    }

    public final int getFieldValue(Period period, int n) {
        int i = indices[n];
        // For example, with indices {0, -1, 1} and position 1, the result is 0 and values is never
        // read.
        return i == -1 ? 0 : period.values[i];
    }

    public final boolean isSupported(PeriodFieldType fieldType) {
        boolean supported = false;
        int indexOf = -1;
        PeriodFieldType[] fieldTypes = this.types;
        for (int i = 0, length = fieldTypes.length; i < length; i++) {
            if (fieldTypes[i] == fieldType) {
                indexOf = i;
                break;
            }
        }
        // The field is supported exactly when the identity search finds it at some position.
        if (indexOf >= 0) {
            supported = true;
        }
        return supported;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else {
            if (!(object instanceof PeriodType)) {
                result = false;
            } else {
                PeriodType other = (PeriodType) object;
                // The names are not compared, so two types with the same field list are equal
                // whatever their names.
                result = Arrays.equals(types, other.types);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        PeriodFieldType[] fieldTypes;
        int result = 0;

        for (int i = 0; i < (fieldTypes = this.types).length; i++) {
            // Each field adds 1 << ordinal, so distinct ordinals set distinct bits; for example,
            // ordinals 0, 1 and 3 give 1 + 2 + 8 = 11.
            result += 1 << fieldTypes[i].ordinal;
        }

        return result;
    }

    @Override
    public final String toString() {
        return util.StringUtils.concat(new StringBuilder("PeriodType["), this.name, "]");
    }
}
