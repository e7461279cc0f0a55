// Stands in for an R8 outline class (util.StringHelper): join(value, prefix) is prefix followed by value.
package util;

public final class StringHelper {
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
