/*
 * Orders PremiumPlan objects by ascending getIndex(); any other argument type throws
 * ClassCastException.
 */
package app.premium;

import java.util.Comparator;

import ixvelio.app.remove.data.PremiumPlan;

public final class PlanIndexComparator implements Comparator {
    public final int compare(Object a, Object b) {
        return Integer.compare(((PremiumPlan) a).getIndex(), ((PremiumPlan) b).getIndex());
    }
}
