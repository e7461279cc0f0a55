/*
 * Stores one circular brush stamp by its centre and radius, with equality by value over all three
 * floats. BrushStrokeRecorder creates these with its stroke size as the radius.
 */
package brush;

public final class PointStamp extends BrushSegment {
   public final float radius;
   public final float startX;
   public final float startY;

   public PointStamp(float startX, float startY, float radius) {
      this.startX = startX;
      this.startY = startY;
      this.radius = radius;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PointStamp)) {
         return false;
      } else {
         PointStamp stamp = (PointStamp)other;
         // Float.compare gives NaN equal to NaN and 0.0 different from -0.0, consistent with
         // Float.hashCode.
         if(Float.compare(this.startX, stamp.startX) != 0) {
            return false;
         } else if(Float.compare(this.startY, stamp.startY) != 0) {
            return false;
         } else {
            return Float.compare(this.radius, stamp.radius) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashing uses the same three fields that equals compares, so equal stamps produce equal
      // hashes.
      return Float.hashCode(this.radius) + r9.b_2.c(this.startY, Float.hashCode(this.startX) * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Point(startX=");
      builder.append(this.startX);
      builder.append(", startY=");
      builder.append(this.startY);
      builder.append(", radius=");
      return com.google.android.gms.internal.measurement.a_2.f(builder, this.radius, ")");
   }
}
