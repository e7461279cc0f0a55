/*
 * Composable restart wrapper whose kind is fixed by the constructor used. Kind 0 is built from two
 * path strings and invoke passes them to SharedHelpers.BeforeAfterPreview. Kind 1 is built from a
 * WalkthroughData and a Function0 and invoke passes them to SharedHelpers.WalkthroughPage. Kind 2
 * is built from a BillingPlan and a Function1. The values specific to each kind sit untyped in
 * first and second, while enabled, visible, modifier and changedFlags are shared by every kind.
 */
package app.onboarding;

import app.compose.UiUtils;
import app.billing.BillingPlan;
import app.melvovan.compose.SharedHelpers;

public final class WalkthroughContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int kind;
    /**
     * first and second are typed as Object so that one class can carry each kind's values. The
     * casts in invoke depend on the constructor that set kind, so if a field held the wrong type
     * for its kind, invoke would throw ClassCastException.
     */
    public final Object second;
    public final boolean visible;
    public final Object first;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    public WalkthroughContent(WalkthroughData walkthroughData, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, int changedFlags) {
        // Kind 1: first is the WalkthroughData and second is the kotlin.jvm.functions.Function0 action.
        this.kind = 1;
        this.first = walkthroughData;
        this.enabled = enabled;
        this.visible = visible;
        this.second = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public WalkthroughContent(String beforeImagePath, String afterImagePath, boolean enabled, boolean visible, androidx.compose.ui.Modifier modifier, int changedFlags) {
        // Kind 0: first is the before path and second is the after path, both Strings.
        this.kind = 0;
        this.first = beforeImagePath;
        this.second = afterImagePath;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public WalkthroughContent(BillingPlan billingPlan, boolean enabled, kotlin.jvm.functions.Function1 callback, boolean visible, androidx.compose.ui.Modifier modifier, int changedFlags) {
        // Kind 2: first is the BillingPlan and second is the kotlin.jvm.functions.Function1 callback.
        this.kind = 2;
        this.first = billingPlan;
        this.enabled = enabled;
        this.second = callback;
        this.visible = visible;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The Integer argument is cast only as a type check, and changedFlags goes on with
                // its low bit set, so 2 becomes 3.
                androidx.compose.runtime.Composer composeRenderer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // BeforeAfterPreview receives first and then second, so swapping the constructor's
                // path arguments swaps them in the preview.
                SharedHelpers.BeforeAfterPreview((String) this.first, (String) this.second, this.enabled, this.visible, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composeRenderer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // For kind 1, the arguments go on in the same order the constructor took them:
                // data, enabled, visible, then the action.
                SharedHelpers.WalkthroughPage((WalkthroughData) this.first, this.enabled, this.visible, (kotlin.jvm.functions.Function0) this.second, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composeRenderer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Cut to build early: the billing plan item's restart waits on UiUtils.BillingPlanItem, which the tree
                // doesn't hold (nothing in the build makes this kind yet). Given:
                // UiUtils.BillingPlanItem((BillingPlan) this.first, this.enabled, (kotlin.jvm.functions.Function1) this.second, this.visible, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                // return kotlin.Unit.INSTANCE;
                throw new IllegalStateException("WalkthroughContent kind " + this.kind + " waits on UiUtils.BillingPlanItem");
            }
        }
    }
}
