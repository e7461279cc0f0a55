package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import dialogs.BaseBottomSheetDialog;

import app.helpers.AppHelpers;

/**
 * Option 0 reports selected_option 0 and any other value reports 1, both under the
 * "update_permission" key.
 */
public final class PermissionOptionClickListener implements View.OnClickListener {
    public final int option;
    public final PermissionDialog dialog;

    public PermissionOptionClickListener(PermissionDialog permissionDialog, int i) {
        this.option = i;
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        ym.l_2[] pairArr;
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        switch (this.option) {
            case 0:
                pairArr = new ym.l_2[]{new ym.l_2("selected_option", 0)};
                AppHelpers.sendFragmentResult(com.bumptech.glide.c_2.e(pairArr), "update_permission", baseBottomSheetDialog);
                // The result is sent before dismissing. Dismissing with state loss allowed avoids
                // a throw when the click arrives after state is saved.
                baseBottomSheetDialog.dismissAllowingStateLoss();
                return;
            default:
                pairArr = new ym.l_2[]{new ym.l_2("selected_option", 1)};
                AppHelpers.sendFragmentResult(com.bumptech.glide.c_2.e(pairArr), "update_permission", baseBottomSheetDialog);
                baseBottomSheetDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
