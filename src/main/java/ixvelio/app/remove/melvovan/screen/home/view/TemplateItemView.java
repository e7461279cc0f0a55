package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.DisplayUtils;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;

/**
 * A template on a white card (the view of HomeTemplateWhiteItemViewModel): the preview frame holds the
 * template's thumbnail (thumbnailSize square, centred) or its rendered preview, the title below it. The model
 * sets item, gridCol, maxDimension and clickListener, then lays the card out on bind.
 */
public class TemplateItemView extends ConstraintLayout {
    public final TemplateItemViewBinding binding;
    public View.OnClickListener clickListener;
    public String maxDimension;
    public String gridCol;
    public Template item;
    /** Side of the square thumbnail shown inside the preview frame when the template has a thumbnail URL. */
    public final int thumbnailSize = DisplayUtils.INSTANCE.dpToPx(96f);

    public TemplateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstraintLayout card = new ConstraintLayout(context, null);
        card.setBackgroundResource(R.drawable.bg_white_rounded_corner_12dp);
        FrameLayout preview = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        preview.setId(View.generateViewId());
        ConstraintLayout.LayoutParams previewParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        previewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        previewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        previewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        card.addView(preview, previewParams);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topToBottom = preview.getId();
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        card.addView(title, titleParams);
        addView(card, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new TemplateItemViewBinding(card, preview, title, image);
    }
}
