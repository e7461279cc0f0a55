/*
 * A single Epoxy click listener class serves three kinds of picker item; the type chosen at
 * construction decides which static VideoPickerController handler receives the click.
 */
package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import pickeritems.PickerBannerHolder;
import pickeritems.PickerBannerModel;
import pickeritems.PickerHeaderHolder;
import pickeritems.PickerHeaderModel;
import pickeritems.VideoPickerHolder;
import pickeritems.VideoPickerModel;

public final class VideoPickerClickListener implements OnModelClickListener {
    public final int type;
    public final VideoPickerController controller;

    public VideoPickerClickListener(VideoPickerController videoPickerController, int i) {
        this.type = i;
        this.controller = videoPickerController;
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        // Type 0 means a video, 1 a banner, and anything else a header. The model and holder are
        // cast to match the type, so pairing a type with the wrong model throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                VideoPickerController.onVideoClick(this.controller, (VideoPickerModel) model, (VideoPickerHolder) obj, view, i);
                return;
            case 1:
                VideoPickerController.onBannerClick(this.controller, (PickerBannerModel) model, (PickerBannerHolder) obj, view, i);
                return;
            default:
                VideoPickerController.onHeaderClick(this.controller, (PickerHeaderModel) model, (PickerHeaderHolder) obj, view, i);
                return;
        }
    }
}
