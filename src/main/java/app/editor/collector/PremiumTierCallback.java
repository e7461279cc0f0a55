/*
 * Bridges ServiceSheetHost callbacks to either a PhotoCollageActivity (type 0) or a
 * MainEditorActivity (any other type) by casting the stored BaseActivity. launchUpgradeFlow shows
 * a rewarded ad through the activity's rewarded ad manager and hands it an ActionHandler that
 * wraps a follow-up action. showTierPopup opens the premium plan screen tagged select_tier_popup
 * through one of the activity's result launchers.
 */
package app.editor.collector;

import app.dialog.ServiceSheetHost;
import app.editor.EditorAction2;
import app.home.BaseActivity;
import app.premium.PremiumPlanIntents;
import app.remove.handlers.ActionHandler;

import androidx.activity.result.ActivityResultLauncher;

import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumTierCallback implements ServiceSheetHost {
    public final int type;
    public final BaseActivity context;

    public PremiumTierCallback(BaseActivity baseActivity, int i) {
        this.type = i;
        this.context = baseActivity;
    }

    @Override
    public final void launchUpgradeFlow() {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if a type 0 callback was built with any other
                // activity.
                PhotoCollageActivity activity = (PhotoCollageActivity) this.context;
                // EditorLazyAction type 3 falls to its default branch, so this action calls
                // onRewardEarned on the collage activity.
                EditorLazyAction action = new EditorLazyAction(activity, 3);
                int i = PhotoCollageActivity.$stable;
                // The ActionHandler code 3 together with the wrapped action is given to the ad
                // manager as its one-argument callback.
                activity.getRewardedAdManager().show(activity, (kotlin.jvm.functions.Function1) new ActionHandler(3, action, activity));
                return;
            default:
                MainEditorActivity activity2 = (MainEditorActivity) this.context;
                // The editor screen uses action code 6 and handler code 20 in place of the collage
                // pair 3 and 3.
                EditorAction2 action2 = new EditorAction2(activity2, 6);
                int i2 = MainEditorActivity.DEFAULT_FLAGS;
                activity2.getRewardedAdManager().show(activity2, (kotlin.jvm.functions.Function1) new ActionHandler(20, action2, activity2));
                return;
        }
    }

    @Override
    public final void showTierPopup() {
        switch (this.type) {
            case 0:
                PhotoCollageActivity activity = (PhotoCollageActivity) this.context;
                // Launching through the result launcher sends the premium screen's result back to
                // whatever callback that launcher was registered with.
                ActivityResultLauncher launcher = activity.getPremiumLauncher();
                int i = PremiumPlanActivity.$stable;
                launcher.launch(PremiumPlanIntents.createIntent(activity, "select_tier_popup", null));
                return;
            default:
                MainEditorActivity activity2 = (MainEditorActivity) this.context;
                // The editor sends the premium screen through its gallery launcher, so the result
                // arrives at that launcher's callback.
                ActivityResultLauncher launcher2 = activity2.getGalleryLauncher();
                int i2 = PremiumPlanActivity.$stable;
                launcher2.launch(PremiumPlanIntents.createIntent(activity2, "select_tier_popup", null));
                return;
        }
    }
}
