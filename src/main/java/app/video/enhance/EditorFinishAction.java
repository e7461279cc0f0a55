/*
 * A no-argument callback for the video enhancer editor whose effect is fixed by the action type
 * given at construction. Types 0 and 1 both close the activity, and any other value starts
 * processing. Every branch returns Unit, so a caller cannot tell which one ran.
 */
package app.video.enhance;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;

public final class EditorFinishAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final VideoEnhancerEditorActivity activity;
    public final int actionType;

    public EditorFinishAction(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int actionType) {
        this.actionType = actionType;
        this.activity = videoEnhancerEditorActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
        switch (this.actionType) {
            case 0: {
                videoEnhancerEditorActivity.finish();
                return unit;
            }
            case 1: {
                videoEnhancerEditorActivity.finish();
                return unit;
            }
            default: {
                videoEnhancerEditorActivity.startProcessing();
                return unit;
            }
        }
    }
}
