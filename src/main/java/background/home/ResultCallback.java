package background.home;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Acts only when result.a is -1, the value of Activity.RESULT_OK. Kind 0 does nothing further;
 * other kinds pass result.b to handleResultData.
 */
public final class ResultCallback implements activityresult.ResultHandler {
    public final int kind;
    public final BackgroundHomeScreen owner;

    public ResultCallback(BackgroundHomeScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        int kind = this.kind;
        ActivityResult result = (ActivityResult) o;
        switch (kind) {
            case 0:
                if (result.a == -1) {
                    owner.getClass();
                }
                return;
            default:
                if (result.a == -1) {
                    Intent data = result.b;
                    owner.handleResultData(data);
                }
                return;
        }
    }
}
