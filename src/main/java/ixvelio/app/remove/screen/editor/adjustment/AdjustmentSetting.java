/*
 * AdjustItem whose range is either given directly or derived from a mask, with a default of 0 in
 * the mask form.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import app.adjust.AdjustItem;

import wm.AdjustableFilter;

public final class AdjustmentSetting extends AdjustItem {
   // bits 0x10 and 0x20 of defaultsMask select the default lower and upper bounds
   public AdjustmentSetting(String title, AdjustableFilter kind, int order, int icon, float maxValue, int defaultsMask) {
      // Mask 0x30 gives -100 to 100; mask 0 gives 0 to maxValue.
      super(title, kind, order, icon, (defaultsMask & 0x10) != 0 ? -100.0F : 0.0F, (defaultsMask & 0x20) != 0 ? 100.0F : maxValue, 0.0F);
   }

   public AdjustmentSetting(String title, AdjustableFilter kind, int order, int icon, float minValue, float maxValue, float defaultValue) {
      super(title, kind, order, icon, minValue, maxValue, defaultValue);
   }
}
