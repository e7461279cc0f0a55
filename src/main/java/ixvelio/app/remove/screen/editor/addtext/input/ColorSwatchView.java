/*
 * Card view that inflates its swatch layout into itself. Its starting look is a "none" icon on an
 * ink50 background with the selected indicator hidden. The click listener and selection flag are
 * held in fields, and their setters only store the value.
 */
package ixvelio.app.remove.screen.editor.addtext.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

import ad.bridge.AutoAiToolBinding;

import app.view.DisplayUtils;

public final class ColorSwatchView extends CardView {
   public final AutoAiToolBinding binding;
   public boolean itemSelected;
   public OnClickListener clickListener;

   public ColorSwatchView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflating with this as the parent places the swatch content inside the card.
      AutoAiToolBinding binding = AutoAiToolBinding.inflate(inflater, this);
      this.binding = binding;
      // An elevation of 2 dp is converted to pixels before it is applied.
      this.setCardElevation(DisplayUtils.dpToPx(2.0F));
      // Corner radius comes from the margin_3 dimension, read as whole pixels.
      this.setRadius((float)this.getResources().getDimensionPixelSize(R.dimen.margin_3));
      int color = ContextCompat.getColor(context, R.color.ink50);
      ShapeableImageView swatch = (ShapeableImageView) binding.swatch;
      swatch.setBackgroundColor(color);
      swatch.setImageResource(R.drawable.ic_none);
      ((ImageView) binding.selectedIndicator).setVisibility(View.GONE);
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setItemSelected(boolean itemSelected) {
      this.itemSelected = itemSelected;
   }
}
