/*
 * Handles two PremiumBottomSheet buttons by action code: 0 just dismisses the sheet, while any
 * other value first sets the fragment result premium_result, holding bundle_see_all_plan as true,
 * and then dismisses.
 */
package app.premium;

import android.view.View;

import kotlin.Pair;

public final class SheetClickListener implements View.OnClickListener {
    public final PremiumBottomSheet sheet;
    public final int action;

    public SheetClickListener(PremiumBottomSheet premiumBottomSheet, int i) {
        this.action = i;
        this.sheet = premiumBottomSheet;
    }

    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                PremiumBottomSheet this$0 = this.sheet;
                this$0.getClass();
                // The single Pair is turned into the result bundle by a helper, and listeners
                // registered for premium_result receive it through setFragmentResult.
                androidx.fragment.app.FragmentKt.setFragmentResult(this$0, "premium_result", com.bumptech.glide.c_2.e(new Pair[]{new Pair("bundle_see_all_plan", Boolean.TRUE)}));
                this$0.dismiss();
                return;
        }
    }
}
