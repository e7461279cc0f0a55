// Stands in for an R8 outline class (jvm.JvmTypes) of Play services' auth library: string
// concatenations and index messages made in one place.
package jvm;

public final class JvmTypes {
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String formatLabeled(int value, String label) {
        return label + value;
    }

    public static String formatPair(int first, int second, String label, String separator) {
        return label + first + separator + second;
    }
}
