package app.video.enhance;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;

/**
 * actionType 0 and 1 both close the editor. Every other value, negatives included, starts
 * processing instead.
 */
public final class EditorFinishAction implements ln.a_2 {
    public final VideoEnhancerEditorActivity activity;
    public final int actionType;

    public EditorFinishAction(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int actionType) {
        this.actionType = actionType;
        this.activity = videoEnhancerEditorActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same unit object, whatever action it takes.
        ym.c0_2 unit = ym.c0_2.a;
        VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
        switch (this.actionType) {
            case 0: {
                int initialValue = VideoEnhancerEditorActivity.INITIAL_VALUE;
                videoEnhancerEditorActivity.finish();
                return unit;
            }
            case 1: {
                int initialValue = VideoEnhancerEditorActivity.INITIAL_VALUE;
                videoEnhancerEditorActivity.finish();
                return unit;
            }
            default: {
                int initialValue = VideoEnhancerEditorActivity.INITIAL_VALUE;
                videoEnhancerEditorActivity.startProcessing();
                return unit;
            }
        }
    }
}
