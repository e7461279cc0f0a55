/*
 * A marker interface that adds nothing to ReadablePeriodValues.
 */
package period;

public interface ReadablePeriod extends ReadablePeriodValues {
}
