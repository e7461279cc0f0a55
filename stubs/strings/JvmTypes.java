// Stands in for R8 outline classes of string building (strings.JvmTypes): a two-part concatenation and a
// StringBuilder started from several parts, which the caller goes on appending to.
package strings;

public final class JvmTypes {
    private JvmTypes() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
