// Stand-in for Guava's R8-outlined Preconditions.checkArgument(condition, template, value) (bc.m_2.i, the
// value passed first): throws IllegalArgumentException with the formatted message when the condition fails.
package bc;

import com.google.common.base.Preconditions;

public final class m_2 {
    private m_2() {
    }

    public static void i(long value, boolean condition, String template) {
        Preconditions.checkArgument(condition, template, value);
    }
}
