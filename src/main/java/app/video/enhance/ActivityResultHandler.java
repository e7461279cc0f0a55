/*
 * Handles activity results for the video enhancer editor, choosing a reaction by the action type
 * fixed at construction. Type 0 applies the editor's duration limit only when the app utility flag
 * allows it. Any other type reloads the trimmer view with the video it already holds.
 */
package app.video.enhance;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ix.AppUtilsKt;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final VideoEnhancerEditorActivity activity;
    public final int actionType;

    public ActivityResultHandler(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int actionType) {
        this.actionType = actionType;
        this.activity = videoEnhancerEditorActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        VideoEnhancerEditorActivity activity = this.activity;
        int actionType = this.actionType;
        ActivityResult result = (ActivityResult) obj;
        // Every value other than 0 takes the reload branch, so a new action type needs its own
        // case or it will reload the trimmer.
        switch (actionType) {
            case 0:
                if (AppUtilsKt.isAlwaysEnabled()) {
                    activity.applyDurationLimit();
                    return;
                }
                return;
            default:
                // reload the trimmer with the video it already shows
                VideoTrimmerView videoTrimmerView = activity.getBinding().trimmerView;
                Uri uri = videoTrimmerView.videoUri;
                // When the trimmer has no video yet, nothing is reloaded and the result is
                // dropped.
                if (uri != null) {
                    videoTrimmerView.setVideoUri(uri);
                    return;
                }
                return;
        }
    }
}
