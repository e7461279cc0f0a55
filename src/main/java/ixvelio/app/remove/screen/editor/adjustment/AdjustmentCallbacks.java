/*
 * Receives three events: an adjustment picked, an adjustment's value changed, and the list of
 * adjust items replaced.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import java.util.List;

public interface AdjustmentCallbacks {
   void onAdjustmentSelected(AdjustmentSetting adjustment);

   void onAdjustmentValueChanged(AdjustmentSetting adjustment);

   void onItemsChanged(List<? extends app.adjust.AdjustItem> items);
}
