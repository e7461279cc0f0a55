/*
 * Stores a straight brush segment from a start point to an end point in local canvas coordinates,
 * with equality by value. Equality, hashing and the text form all use the four coordinates.
 */
package brush;

public final class LineSegment extends BrushSegment {
   public final float endX;
   public final float endY;
   public final float startX;
   public final float startY;

   public LineSegment(float startX, float startY, float endX, float endY) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LineSegment)) {
         return false;
      } else {
         LineSegment segment = (LineSegment)other;
         // Float.compare is used, so NaN equals NaN and 0.0 differs from -0.0, which matches
         // Float.hashCode.
         if(Float.compare(this.startX, segment.startX) != 0) {
            return false;
         } else if(Float.compare(this.startY, segment.startY) != 0) {
            return false;
         } else if(Float.compare(this.endX, segment.endX) != 0) {
            return false;
         } else {
            return Float.compare(this.endY, segment.endY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is built from the same four fields that equals compares, so equal segments hash
      // alike.
      return Float.hashCode(this.endY) + r9.b_2.c(this.endX, r9.b_2.c(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Line(startX=");
      builder.append(this.startX);
      builder.append(", startY=");
      builder.append(this.startY);
      builder.append(", endX=");
      builder.append(this.endX);
      builder.append(", endY=");
      return com.google.android.gms.internal.measurement.a_2.f(builder, this.endY, ")");
   }
}
