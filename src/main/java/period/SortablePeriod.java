/*
 * A marker interface that extends Comparable and adds no methods of its own.
 */
package period;

public interface SortablePeriod extends Comparable {
}
