// Stands in for androidx.fragment:fragment (Android-only AAR): FragmentTransaction, a set of fragment
// operations that its FragmentManager runs together once committed.
package androidx.fragment.app;

import android.os.Bundle;
import java.util.ArrayList;

public class FragmentTransaction {
    static final int ADD = 1;
    static final int REPLACE = 2;
    static final int REMOVE = 3;
    static final int HIDE = 4;
    static final int SHOW = 5;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, fragment, 0, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, fragment, containerViewId, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return op(REPLACE, fragment, containerViewId, tag);
    }

    public FragmentTransaction replace(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        Fragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fragmentClass.getName(), e);
        }
        if (args != null) fragment.setArguments(args);
        return replace(containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, fragment, 0, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, fragment, 0, null);
    }

    public int commit() {
        return mManager.commit(this, false);
    }

    public int commitAllowingStateLoss() {
        return mManager.commit(this, true);
    }

    /**
     * Any fragment class is accepted here; AndroidX rejects an anonymous, non-public or non-static
     * member fragment class when it is added or replaced.
     */
    private FragmentTransaction op(int cmd, Fragment fragment, int containerId, String tag) {
        if (mCommitted) throw new IllegalStateException("commit already called");
        if (tag != null && fragment.mTag != null && !tag.equals(fragment.mTag)) {
            throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
        }
        if (containerId != 0 && fragment.mContainerId != 0 && fragment.mContainerId != containerId) {
            throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                    + fragment.mContainerId + " now " + containerId);
        }
        mOps.add(new Op(cmd, fragment, containerId, tag));
        return this;
    }
}
