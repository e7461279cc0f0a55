/*
 * Click listener whose action code picks the behavior: 0 launches EraseApplySuspend for the
 * activity's view model, and any other value opens the premium plan screen tagged "select_filter".
 */
package app.editor;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.screen.editor.MainEditorActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final MainEditorActivity activity;

    public ToolbarClickListener(MainEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainEditorActivity activity = this.activity;

        switch (action) {
            case 0:
                EditorViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                // The coroutine starts in the view model's scope with default start, so onClick
                // returns without waiting and the work is cancelled when that scope ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EraseApplySuspend(viewModel));
                break;
            default:
                activity.startActivity(PremiumPlanIntents.createIntent(activity, "select_filter", null));
        }
    }
}
