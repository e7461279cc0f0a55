// Stands in for androidx.fragment:fragment (Android-only AAR): DialogFragment. show() adds it to a
// FragmentManager; the Dialog from onCreateDialog is made before the view (whose inflater gets the dialog's
// context), the view becomes the dialog's content, the dialog is shown in onStart, hidden in onStop and
// dismissed in onDestroyView; dismiss() (or the dialog's own dismissal) removes the fragment again.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private boolean mShowsDialog = true;
    private Dialog mDialog;
    private boolean mViewDestroyed;
    private boolean mDismissed;
    private boolean mShownByMe;

    public DialogFragment() {
        super();
    }

    public DialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true, false);
    }

    private void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) return;
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            // onDismiss runs at once on whichever thread called dismiss; androidx calls it
            // directly only on its handler's looper thread and otherwise posts it there.
            if (!fromOnDismiss) onDismiss(mDialog);
        }
        mViewDestroyed = true;
        if (isAdded()) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) transaction.commitAllowingStateLoss(); else transaction.commit();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public final Dialog requireDialog() {
        if (mDialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return mDialog;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) mTheme = android.R.style.Theme_Panel;
        if (theme != 0) mTheme = theme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        mShowsDialog = showsDialog;
    }

    public boolean getShowsDialog() {
        return mShowsDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) dismissInternal(true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is not read; androidx restores the style, theme, cancelable and
        // showsDialog values saved for the fragment here (this stub's Fragment always passes
        // null).
        mShowsDialog = mContainerId == 0;
    }

    /** The dialog comes before the view, so that the view inflates with the dialog's context (its theme). */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!mShowsDialog) return inflater;
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            mViewDestroyed = false;
            switch (mStyle) {
                case STYLE_NO_INPUT:
                    Window window = mDialog.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
                default:
                    break;
            }
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    /** Called by the FragmentManager once the view exists: it becomes the dialog's content. */
    void onViewAttached() {
        if (mDialog == null || !mShowsDialog) return;
        if (getView() != null) mDialog.setContentView(getView());
        mDialog.setCancelable(mCancelable);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        if (getActivity() != null) mDialog.setOwnerActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) onDismiss(mDialog);
            mDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (!mShownByMe && !mDismissed) mDismissed = true;
    }
}
