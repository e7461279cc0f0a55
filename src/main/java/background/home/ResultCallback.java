/*
 * Activity-result callback for a BaseTemplateFragment that reacts only to RESULT_OK. Kind 0
 * forwards nothing to the owner, while any other kind passes the result's data Intent, which may
 * be null, to the owner's onActivityResult; cancelled or failed results are ignored in both.
 */
package background.home;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import base.BaseTemplateFragment;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final BaseTemplateFragment owner;

    public ResultCallback(BaseTemplateFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    owner.getClass();
                }
                return;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    owner.onActivityResult(data);
                }
                return;
        }
    }
}
