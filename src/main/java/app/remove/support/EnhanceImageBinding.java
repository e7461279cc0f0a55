package app.remove.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.EditorBottomBar;

/**
 * View binding of layout/activity_enhance_image.xml (EnhanceImageActivity), made by app/app/binding/ViewBindingFactory
 * kind 21 in this order. Fields are named as the screen's code reads them: the slider (vSnapPad) is imageSlider,
 * the bar with Done (bottom_bar) topBar, the loading block (blockView) loadingLayout, the pro prompt hidden
 * while a request runs (vUnlockPro) optionsLayout, stubTutorial tutorialStub.
 */
public final class EnhanceImageBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout loadingLayout;
    public final EditorBottomBar topBar;
    public final TextView btnRetry;
    public final View divider;
    public final ImageView imgBack;
    public final EpoxyRecyclerView rvFace;
    public final View sliderModelAnchor;
    public final ViewStub tutorialStub;
    public final TextView tvPreset2X;
    public final TextView tvPreset4X;
    public final TextView tvResult1;
    public final TextView tvResult2;
    public final TextView tvResult3;
    public final TextView tvUnlockPro;
    public final ConstraintLayout vHeader;
    public final BeforeAfterImageSlider imageSlider;
    public final LinearLayout optionsLayout;
    /** The enhance button ClickDispatcher kind 21 clicks again: the 2x preset, which starts an enhance. */
    public final TextView btnEnhance;

    public EnhanceImageBinding(ConstraintLayout rootView, LinearLayout blockView, EditorBottomBar bottomBar, TextView btnRetry,
            View divider, ImageView imgBack, EpoxyRecyclerView rvFace, View sliderModelAnchor, ViewStub stubTutorial,
            TextView tvPreset2X, TextView tvPreset4X, TextView tvResult1, TextView tvResult2, TextView tvResult3,
            TextView tvUnlockPro, ConstraintLayout vHeader, BeforeAfterImageSlider vSnapPad, LinearLayout vUnlockPro) {
        this.rootView = rootView;
        this.loadingLayout = blockView;
        this.topBar = bottomBar;
        this.btnRetry = btnRetry;
        this.divider = divider;
        this.imgBack = imgBack;
        this.rvFace = rvFace;
        this.sliderModelAnchor = sliderModelAnchor;
        this.tutorialStub = stubTutorial;
        this.tvPreset2X = tvPreset2X;
        this.tvPreset4X = tvPreset4X;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResult3 = tvResult3;
        this.tvUnlockPro = tvUnlockPro;
        this.vHeader = vHeader;
        this.imageSlider = vSnapPad;
        this.optionsLayout = vUnlockPro;
        this.btnEnhance = tvPreset2X;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** ViewBindingFactory kind 21 inflates and binds it for the activity that owns the inflater. */
    public static EnhanceImageBinding inflate(LayoutInflater inflater) {
        return (EnhanceImageBinding) new app.binding.ViewBindingFactory(inflater.getContext(), 21).invoke();
    }
}
