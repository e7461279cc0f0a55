// Stands in for an R8 outline class (strings.StringUtils) of Play services' auth library: a
// three-part string concatenation made in one place.
package strings;

public final class StringUtils {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
