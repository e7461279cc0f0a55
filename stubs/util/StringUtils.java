// Stands in for an R8 outline class (util.StringUtils): concat(builder, value, end) appends both and
// gives the text.
package util;

public final class StringUtils {
    public static String concat(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
