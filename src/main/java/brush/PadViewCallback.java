/*
 * Wraps one of two pad view actions as a no-argument function chosen by callbackId. Id 0 calls the
 * view's listener if one is set, and any other id calls resetPad; both return Unit.
 */
package brush;

import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView;

public final class PadViewCallback implements kotlin.jvm.functions.Function0<Object> {
   public final int callbackId;
   public final IxveLioPadView padView;

   public PadViewCallback(IxveLioPadView padView, int callbackId) {
      this.callbackId = callbackId;
      this.padView = padView;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      IxveLioPadView view = this.padView;
      // Ids other than 0 all reach the default branch.
      switch(this.callbackId) {
      case 0:
         kotlin.jvm.functions.Function0<? extends Object> listener = view.listener;
         if(listener != null) {
            listener.invoke();
         }
         return unit;
      default:
         int defaultValue = IxveLioPadView.DEFAULT_VALUE;
         view.resetPad();
         return unit;
      }
   }
}
