/*
 * Read access to a period: its type and the value at a field position.
 */
package period;

public interface ReadablePeriodValues {
    PeriodType getPeriodType();

    int getValue(int i);
}
