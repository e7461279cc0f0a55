// Stand-in for an R8 outline of Kotlin's data-class hashCode (merged into r9.b_2): c(value, acc, m)
// is (acc + value's hash) * m, one step of result = result * 31 + field.hashCode().
package r9;

public final class b_2 {
   private b_2() {
   }

   public static int c(float value, int acc, int multiplier) {
      return (acc + Float.hashCode(value)) * multiplier;
   }
}
