/*
 * Composable callback that draws a task's status icon or status text for a given flag and task,
 * chosen by mode. Modes 0 and 1 call AppHelpers.taskStatusIcon, while mode 2 and any other value
 * call AppHelpers.taskStatusText; the Integer second argument is unboxed but not used.
 */
package app.ui.callbacks;

import app.helpers.AppHelpers;
import app.popup.LimitedDealUi;


import ixvelio.app.remove.network.model.EnhanceVideoTask;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TaskActionLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean flag;
    public final EnhanceVideoTask task;
    /**
     * Passed on with its lowest bit forced to 1 before spreadBits; for example changed 6 becomes 7
     * and changed 7 stays 7.
     */
    public final int changed;

    public TaskActionLambda(boolean flag, EnhanceVideoTask task, int changed, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.task = task;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0: {
                // Modes 0 and 1 share this body, as do 2 and default; each casts the first
                // argument to Composer, so callers must pass one.
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int bits = LimitedDealUi.spreadBits(changed | 1);
                AppHelpers.taskStatusIcon(flag, task, composer, bits);
                return Unit.INSTANCE; }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int bits = LimitedDealUi.spreadBits(changed | 1);
                AppHelpers.taskStatusIcon(flag, task, composer, bits);
                return Unit.INSTANCE; }
            case 2: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int bits = LimitedDealUi.spreadBits(changed | 1);
                AppHelpers.taskStatusText(flag, task, composer, bits);
                return Unit.INSTANCE; }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int bits = LimitedDealUi.spreadBits(changed | 1);
                AppHelpers.taskStatusText(flag, task, composer, bits);
                return Unit.INSTANCE; }
        }
    }
}
