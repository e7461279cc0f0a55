/*
 * Click handler for the permission bottom sheet. It reports which option was tapped to the parent
 * fragment manager under the key update_permission, then dismisses the sheet.
 */
package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import base.BaseBottomSheetDialog;

import ixvelio.app.remove.screen.picker.UpdatePermissionSheet;

public final class PermissionOptionClickListener implements View.OnClickListener {
    public final int option;
    public final UpdatePermissionSheet dialog;

    public PermissionOptionClickListener(UpdatePermissionSheet permissionDialog, int i) {
        this.option = i;
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        kotlin.Pair[] pairArr;
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        // Option 0 sends a selected_option of 0, and any other option value sends 1.
        // dismissAllowingStateLoss closes the sheet even if the fragment state has already been
        // saved.
        switch (this.option) {
            case 0:
                pairArr = new kotlin.Pair[]{new kotlin.Pair("selected_option", 0)};
                baseBottomSheetDialog.getParentFragmentManager().setFragmentResult("update_permission", com.bumptech.glide.c_2.e(pairArr));
                baseBottomSheetDialog.dismissAllowingStateLoss();
                return;
            default:
                pairArr = new kotlin.Pair[]{new kotlin.Pair("selected_option", 1)};
                baseBottomSheetDialog.getParentFragmentManager().setFragmentResult("update_permission", com.bumptech.glide.c_2.e(pairArr));
                baseBottomSheetDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
