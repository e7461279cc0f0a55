/*
 * Composable callback that draws the time-left text for a task at a given position by calling
 * AppHelpers.timeLeftText with the stored values.
 */
package app.ui.callbacks;

import app.helpers.AppHelpers;
import app.popup.LimitedDealUi;


import ixvelio.app.remove.network.model.EnhanceVideoTask;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TaskStepLambda implements kotlin.jvm.functions.Function2 {
    public final EnhanceVideoTask task;
    public final int position;
    public final int changed;

    public TaskStepLambda(EnhanceVideoTask task, int position, int changed) {
        this.task = task;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changed has its lowest bit forced on before spreadBits, e.g. 4 becomes 5; the Integer
        // argument is ignored.
        int bits = LimitedDealUi.spreadBits(changed | 1);
        AppHelpers.timeLeftText(task, position, composer, bits);
        return Unit.INSTANCE;
    }
}
