// Stand-in for an R8 outline of a data-class toString (merged under a Play-services measurement
// name): f(builder, value, suffix) appends the value and the suffix and returns the text.
package com.google.android.gms.internal.measurement;

public final class a_2 {
   private a_2() {
   }

   public static String f(StringBuilder builder, float value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }
}
