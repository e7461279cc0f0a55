/*
 * Turns touch moves into brush strokes kept on a history stack, where the top entry receives each
 * new point. Lasso modes extend a Path and point list; other modes add LineSegment or PointStamp
 * entries. All coordinates are made relative to bounds by subtracting its left and top. Any input
 * that extends a stroke clears the redo stack, and the listener hears the current mode after every
 * move. History is split by RESTORE mode into two lists for drawing.
 */
package brush;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import editor.MessageQueue;

import java.util.ArrayList;
import java.util.Stack;

public final class BrushStrokeRecorder {
   public BrushStroke currentStroke;
   public final Stack history;
   public MessageQueue listener;
   public final PointF lastPoint;
   public float strokeSize;
   public RectF bounds = new RectF();
   public BrushMode brushMode;
   public final Stack redoStack;

   public BrushStrokeRecorder() {
      // Default brush size, also used as the PointStamp radius.
      this.strokeSize = 35.0F;
      this.brushMode = BrushMode.BRUSH_PLUS;
      this.lastPoint = new PointF(0.0F, 0.0F);
      this.redoStack = new Stack();
      this.history = new Stack();
   }

   /**
    * A stroke is created with the mode and size current at that moment, so later mode changes do
    * not alter it.
    */
   public final void ensureCurrentStroke() {
      if(this.currentStroke == null) {
         BrushStroke stroke = new BrushStroke(this.brushMode, new ArrayList(), this.strokeSize, new Path(), new ArrayList());
         this.currentStroke = stroke;
         this.history.add(stroke);
      }

      // Redo is emptied on every call, because new drawing makes undone strokes unreachable.
      Stack redo = this.redoStack;
      if(!redo.isEmpty()) {
         redo.clear();
      }

   }

   public final ArrayList getDrawableStrokes() {
      Iterable strokes = (Iterable)this.history;
      ArrayList result = new ArrayList();

      for(Object stroke : strokes) {
         if(((BrushStroke)stroke).mode != BrushMode.RESTORE) {
            result.add(stroke);
         }
      }

      return result;
   }

   public final ArrayList getRestoreStrokes() {
      Iterable strokes = (Iterable)this.history;
      ArrayList result = new ArrayList();

      for(Object stroke : strokes) {
         if(((BrushStroke)stroke).mode == BrushMode.RESTORE) {
            result.add(stroke);
         }
      }

      return result;
   }

   public final void onTouchMove(float x, float y) {
      BrushMode mode = this.brushMode;
      Stack history = this.history;
      if(mode != BrushMode.LASSO_PLUS && mode != BrushMode.LASSO_MINUS) {
         PointF last = this.lastPoint;
         float lastX = last.x;
         float lastY = last.y;
         double exponent = (double)2;
         // a long jump from a known previous point is drawn as a line, otherwise as a stamp
         if((float)Math.sqrt((float)Math.pow((double)(x - lastX), exponent) + (float)Math.pow((double)(y - lastY), exponent)) > 10.0F && last.x > 0.0F && last.y > 0.0F) {
            this.ensureCurrentStroke();
            BrushStroke stroke = (BrushStroke)kotlin.collections.CollectionsKt.lastOrNull(history);
            if(stroke != null) {
               RectF bounds = this.bounds;
               // The line runs from the previous point to this one, both shifted by bounds into
               // local coordinates.
               LineSegment line = new LineSegment(last.x - bounds.left, last.y - bounds.top, x - bounds.left, y - bounds.top);
               stroke.segments.add(line);
            }
         } else {
            this.ensureCurrentStroke();
            BrushStroke current = this.currentStroke;
            if(current != null) {
               RectF bounds = this.bounds;
               PointStamp stamp = new PointStamp(x - bounds.left, y - bounds.top, this.strokeSize);
               current.segments.add(stamp);
            }

            BrushStroke stroke = (BrushStroke)kotlin.collections.CollectionsKt.lastOrNull(history);
            // When the top of history is not the current stroke, the stamp is added to both.
            if(stroke != null && stroke != current) {
               RectF bounds = this.bounds;
               PointStamp stamp = new PointStamp(x - bounds.left, y - bounds.top, this.strokeSize);
               stroke.segments.add(stamp);
            }
         }

         // lastPoint is kept only for non-lasso modes; lasso moves leave it unchanged.
         last.set(x, y);
         MessageQueue listener = this.listener;
         if(listener != null) {
            listener.onModeChanged(this.brushMode);
         }

         return;
      }

      this.ensureCurrentStroke();
      BrushStroke stroke = (BrushStroke)kotlin.collections.CollectionsKt.lastOrNull(history);
      if(stroke != null) {
         RectF bounds = this.bounds;
         float localX = x - bounds.left;
         float localY = y - bounds.top;
         Path path = stroke.path;
         // The first lasso point starts the path, and later ones extend it with straight lines.
         if(path.isEmpty()) {
            path.moveTo(localX, localY);
         } else {
            path.lineTo(localX, localY);
         }

         PointF point = new PointF(localX, localY);
         stroke.points.add(point);
      }

      MessageQueue listener = this.listener;
      if(listener != null) {
         listener.onModeChanged(this.brushMode);
      }
   }
}
