// Stands in for an R8 outline class (android.support.v4.media.session.StringConcatHelper) of the
// Mintegral SDK: a number and a text joined.
package android.support.v4.media.session;

public final class StringConcatHelper {
    public static String concat(int value, String text) {
        return value + text;
    }
}
