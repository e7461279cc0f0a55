// Stand-in for an R8 outline of Kotlin's data-class hashCode (merged into r9.b_2): c(value, acc, m)
// is (acc + value's hash) * m, one step of result = result * 31 + field.hashCode(); i(builder, value, end)
// ends a data class's toString, appending the last value and the closing character; k(...) AdColony's merged logger.
package r9;

public final class b_2 {
   private b_2() {
   }

   public static int c(float value, int acc, int multiplier) {
      return (acc + Float.hashCode(value)) * multiplier;
   }

   public static String i(StringBuilder builder, boolean value, char end) {
      return builder.append(value).append(end).toString();
   }

   /** AdColony's merged logger: the message written to the log (level 1 an error). */
   public static void k(String message, int flags, int level, boolean toConsole) {
      android.util.Log.println(level == 1 ? android.util.Log.ERROR : android.util.Log.INFO, "AdColony", message);
   }
}
