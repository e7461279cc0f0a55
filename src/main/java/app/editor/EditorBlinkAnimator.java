/*
 * Restarts the blink Lottie animation that sits on the editor canvas. It resets progress, shows
 * the view above its siblings and slows playback to 0.8. It then either starts right away together
 * with the canvas's blink or hands off to a layout listener.
 */
package app.editor;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import canvas.BlinkLayoutListener;
import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView;

public final class EditorBlinkAnimator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final MainEditorActivity activity;

   public EditorBlinkAnimator(MainEditorActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new EditorBlinkAnimator(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      EditorBlinkAnimator animator = (EditorBlinkAnimator)this.create((kotlin.Unit)value, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      animator.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      kotlin.ResultKt.throwOnFailure(outcome);
      EditorCanvasView canvasView = this.activity.getBinding().getCanvasView();
      LottieAnimationView blinkAnimation = canvasView.getBlinkAnimation();
      // Progress returns to 0 so each run replays from the start.
      blinkAnimation.setProgress(0.0F);
      blinkAnimation.setVisibility(View.VISIBLE);
      blinkAnimation.bringToFront();
      blinkAnimation.setSpeed(0.8F);
      // Starting at once needs a finished layout with none pending, and the view must still be
      // visible; otherwise BlinkLayoutListener takes over once the next layout change arrives.
      if(blinkAnimation.isLaidOut() && !blinkAnimation.isLayoutRequested()) {
         if(blinkAnimation.getVisibility() == View.VISIBLE) {
            blinkAnimation.l();
            EditorCanvasView.startBlink(canvasView);
         }
      } else {
         blinkAnimation.addOnLayoutChangeListener(new BlinkLayoutListener(blinkAnimation, canvasView, 1));
      }

      return kotlin.Unit.INSTANCE;
   }
}
