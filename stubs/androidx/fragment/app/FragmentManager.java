// Stands in for androidx.fragment:fragment (Android-only AAR): FragmentManager and the fragment-result API.
// Transactions run on the main thread after commit (or at once with executePendingTransactions); each added
// fragment follows its host (activity or parent fragment) through attach, create, view creation into its
// container (or into its dialog, for a DialogFragment), start, resume and back down; a removed fragment goes
// all the way down and is detached.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Committed transactions run here and each added fragment is stepped through its states to match
 * the host, with no back stack, saved-state restore or transitions, unlike the AndroidX
 * FragmentManager.
 */
public class FragmentManager {
    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    /** Told of each fragment attached here, after its onAttach (addFragmentOnAttachListener). */
    private final ArrayList<k1_2> mAttachListeners = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private final Map<String, ViewModelStore> mViewModelStores = new HashMap<>();
    private final Map<String, Bundle> mResults = new LinkedHashMap<>();
    private final Map<String, ResultListener> mResultListeners = new HashMap<>();
    private boolean mExecuting;
    private boolean mScheduled;
    private int mHostState = Fragment.INITIALIZING;
    boolean mStateSaved;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public boolean isStateSaved() {
        return mStateSaved;
    }

    /** Set by navigation hosts; none here. */
    public Fragment getPrimaryNavigationFragment() {
        // This stub always returns null; the AndroidX manager returns the fragment a transaction
        // marked with setPrimaryNavigationFragment.
        return null;
    }

    /** The added fragments, in the order they were added. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // Only added fragments are searched here, newest first, and a null tag matches a fragment
        // with no tag; the AndroidX manager also searches active fragments that are no longer
        // added and returns null for a null tag.
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag == null ? f.mTag == null : tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    // ---- fragment results ----

    public void setFragmentResult(String requestKey, Bundle result) {
        ResultListener listener = mResultListeners.get(requestKey);
        if (listener != null && listener.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.listener.onFragmentResult(requestKey, result);
        } else {
            mResults.put(requestKey, result);
        }
    }

    /** The listener gets results for requestKey while lifecycleOwner is STARTED; it goes when that is destroyed. */
    public void setFragmentResultListener(String requestKey, LifecycleOwner lifecycleOwner, FragmentResultListener listener) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                Bundle stored = mResults.remove(requestKey);
                if (stored != null) listener.onFragmentResult(requestKey, stored);
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ResultListener current = mResultListeners.get(requestKey);
                if (current != null && current.listener == listener) clearFragmentResultListener(requestKey);
            }
        };
        ResultListener old = mResultListeners.put(requestKey, new ResultListener(lifecycle, listener, observer));
        if (old != null) old.lifecycle.removeObserver(old.observer);
        lifecycle.addObserver(observer);
    }

    public void clearFragmentResultListener(String requestKey) {
        ResultListener old = mResultListeners.remove(requestKey);
        if (old != null) old.lifecycle.removeObserver(old.observer);
    }

    private static final class ResultListener {
        final Lifecycle lifecycle;
        final FragmentResultListener listener;
        final LifecycleEventObserver observer;

        ResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.listener = listener;
            this.observer = observer;
        }
    }

    // ---- transactions ----

    int commit(FragmentTransaction transaction, boolean allowStateLoss) {
        if (transaction.mCommitted) throw new IllegalStateException("commit already called");
        if (!allowStateLoss && mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        transaction.mCommitted = true;
        mPending.add(transaction);
        if (!mScheduled) {
            mScheduled = true;
            mHandler.post(this::execPendingActions);
        }
        return -1;
    }

    boolean execPendingActions() {
        // A re-entrant call returns false here and leaves the queue to the outer loop; the
        // AndroidX manager throws IllegalStateException when asked to execute while already
        // executing, or when called off the host's main thread.
        if (mExecuting) return false;
        mScheduled = false;
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                executeOps(mPending.remove(0));
                did = true;
            }
        } finally {
            mExecuting = false;
        }
        return did;
    }

    private void executeOps(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.mOps) {
            Fragment fragment = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                    addFragment(fragment, op);
                    break;
                case FragmentTransaction.REMOVE:
                    removeFragment(fragment);
                    break;
                case FragmentTransaction.SHOW:
                    setHidden(fragment, false);
                    break;
                case FragmentTransaction.HIDE:
                    setHidden(fragment, true);
                    break;
                case FragmentTransaction.REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mContainerId == op.containerId && old != fragment) removeFragment(old);
                    }
                    addFragment(fragment, op);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
    }

    private void addFragment(Fragment fragment, FragmentTransaction.Op op) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + fragment + " is already added to another FragmentManager");
        }
        if (op.containerId != 0) fragment.mContainerId = op.containerId;
        if (op.tag != null) fragment.mTag = op.tag;
        // Adding an already added fragment returns quietly here, after taking the new container id
        // and tag; the AndroidX manager throws IllegalStateException in that case.
        if (fragment.mAdded) return;
        fragment.mFragmentManager = this;
        fragment.mAdded = true;
        fragment.mRemoving = false;
        mAdded.add(fragment);
        moveToExpectedState(fragment);
    }

    /** [listener] hears of every fragment attached to this manager from now on (FragmentOnAttachListener). */
    public void addFragmentOnAttachListener(k1_2 listener) {
        mAttachListeners.add(listener);
    }

    private void removeFragment(Fragment fragment) {
        if (!mAdded.remove(fragment)) return;
        fragment.mAdded = false;
        fragment.mRemoving = true;
        moveToExpectedState(fragment);
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) return;
        fragment.mHidden = hidden;
        if (fragment.mView != null) fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }

    // ---- lifecycle ----

    /** The host (activity or parent fragment) reached this state: every fragment follows. */
    void moveHostTo(int state) {
        mHostState = state;
        if (state >= Fragment.CREATED) mStateSaved = false;
        for (Fragment fragment : new ArrayList<>(mAdded)) moveToExpectedState(fragment);
        if (state == Fragment.INITIALIZING) mHandler.removeCallbacksAndMessages(null);
    }

    private void moveToExpectedState(Fragment f) {
        int target = f.mAdded ? mHostState : Fragment.INITIALIZING;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(mActivity, mParent);
                    for (k1_2 listener : new ArrayList<>(mAttachListeners)) listener.a(this, f);
                    break;
                case Fragment.ATTACHED: f.performCreate(); break;
                case Fragment.CREATED: createView(f); break;
                case Fragment.VIEW_CREATED: f.performStart(); break;
                case Fragment.STARTED: f.performResume(); break;
                default: return;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED: f.performPause(); break;
                case Fragment.STARTED: f.performStop(); break;
                case Fragment.VIEW_CREATED: destroyView(f); break;
                case Fragment.CREATED: f.performDestroy(!f.mAdded || !mActivity.isChangingConfigurations()); break;
                case Fragment.ATTACHED:
                    f.performDetach();
                    if (!f.mAdded) f.mFragmentManager = null;
                    break;
                default: return;
            }
        }
    }

    private void createView(Fragment fragment) {
        ViewGroup container = fragment.mContainerId != 0 ? findContainer(fragment) : null;
        View view = fragment.performCreateView(container);
        if (view != null) {
            if (fragment.mHidden) view.setVisibility(View.GONE);
            if (container != null) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
            }
        }
        // As the real DialogFragment (its view-lifecycle observer), the view is the dialog's content before onViewCreated.
        if (fragment instanceof DialogFragment) ((DialogFragment) fragment).onViewAttached();
        fragment.performViewCreated();
    }

    private void destroyView(Fragment fragment) {
        fragment.performDestroyView();
        View view = fragment.mView;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        fragment.mView = null;
    }

    private ViewGroup findContainer(Fragment fragment) {
        int id = fragment.mContainerId;
        View found = null;
        if (mParent != null) {
            if (mParent.mView != null) found = mParent.mView.findViewById(id);
        } else {
            found = mActivity.findViewById(id);
        }
        if (found instanceof ViewGroup) return (ViewGroup) found;
        String name;
        try {
            name = mActivity.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            name = "unknown";
        }
        throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " (" + name
                + ") for fragment " + fragment);
    }

    ViewModelStore viewModelStoreFor(Fragment fragment) {
        ViewModelStore store = mViewModelStores.get(fragment.mWho);
        if (store == null) {
            store = new ViewModelStore();
            mViewModelStores.put(fragment.mWho, store);
        }
        return store;
    }

    void clearViewModelStore(Fragment fragment) {
        ViewModelStore store = mViewModelStores.remove(fragment.mWho);
        if (store != null) store.clear();
    }

    /** Whether the fragment manager logs at [level] (its "FragmentManager" log tag). */
    public static boolean isLoggingEnabled(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }

    @Override
    public String toString() {
        return "FragmentManager{" + Integer.toHexString(System.identityHashCode(this)) + " in "
                + (mParent != null ? mParent : mActivity) + "}";
    }
}
