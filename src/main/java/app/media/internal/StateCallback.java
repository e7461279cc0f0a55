/*
 * Packs a target, an int value and a kind so one object can act in three roles. It can ask a
 * SideSheetBehavior to move to a state, act as an Epoxy click listener that routes to the image or
 * video picker controller with the stored value, or report a media item change to a listener. The
 * target's type must match the role in use, since each method casts it directly.
 */
package app.media.internal;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.callbacks.SideSheetSettleTask;
import app.classifier.Invoker;

import app.sheet.SideSheetCallback;

import app.player.MediaItemRef;
import app.player.PlayerListener;

import pickeritems.VideoPickerHolder;
import pickeritems.VideoPickerModel;

import itemviews.ImagePickerView;
import itemviews.ImagePickerModel_;

import util.StringUtils;

import ixvelio.app.remove.screen.picker.ImagePickerController;
import ixvelio.app.remove.screen.video.picker.VideoPickerController;

/** Stateful callback adapter for SideSheetBehavior, image picker, and video picker. */
public final class StateCallback implements Invoker, OnModelClickListener, SideSheetCallback {
    public final int kind;
    public final Object target;
    public final int value;

    public StateCallback(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean onSetStateRequested(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        // The getClass call is only a null check on the behavior.
        behavior.getClass();
        int state = this.value;
        // 1 is the dragging state, 2 the settling state
        if (state == 1 || state == 2) {
            // The message names the rejected state, giving STATE_DRAGGING or STATE_SETTLING
            // followed by the fixed sentence.
            String entryText = state == 1 ? "DRAGGING" : "SETTLING";
            throw new IllegalArgumentException(StringUtils.concat(new StringBuilder("STATE_"), entryText, " should not be set externally."));
        }
        // When the behavior's field o yields a view, the state change goes through a settle task
        // on that view. Otherwise r is called with the state directly.
        if (behavior.o != null && behavior.o.get() != null) {
            View target_view = (View) behavior.o.get();
            SideSheetSettleTask task = new SideSheetSettleTask(behavior, state, 5);
            ViewParent parent = target_view.getParent();
            // The task is posted rather than run immediately when the parent has a pending layout
            // and the view is attached. Posting makes the change happen only after the posted
            // message runs, behind that layout pass.
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(target_view)) {
                target_view.post(task);
            } else {
                task.run();
            }
        } else {
            behavior.r(state);
        }
        // Returns true on every path that does not throw.
        return true;
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int index) {
        // Kind 1 routes to the image picker. Every other kind, including 0, routes to the video
        // picker.
        switch (this.kind) {
            case 1: {
                ImagePickerModel_ m = (ImagePickerModel_) model;
                ImagePickerView h = (ImagePickerView) holder;
                // The stored value is passed to the controller's handler alongside the click
                // callback's own index argument.
                ImagePickerController.onImageItemClick((ImagePickerController) this.target, this.value, m, h, view, index);
                return;
            }
            default: {
                VideoPickerModel m = (VideoPickerModel) model;
                VideoPickerHolder h = (VideoPickerHolder) holder;
                VideoPickerController.onVideoItemClick((VideoPickerController) this.target, this.value, m, h, view, index);
                return;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onMediaItemChanged((MediaItemRef) this.target, this.value);
    }
}
