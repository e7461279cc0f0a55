// Stands in for androidx.fragment:fragment (Android-only AAR): Fragment. Its FragmentManager attaches it,
// creates its view into the container and moves it through its lifecycle with the host's. A LifecycleOwner,
// ViewModelStoreOwner, SavedStateRegistryOwner and ActivityResultCaller, with a separate view lifecycle
// (getViewLifecycleOwner) between onViewCreated and onDestroyView. Java, as the real one is, so that Kotlin
// callers may use both `arguments` and getArguments().
package androidx.fragment.app;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.SavedStateBundles;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Fragment implements ComponentCallbacks, LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ActivityResultCaller {

    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int mState = INITIALIZING;
    final String mWho = UUID.randomUUID().toString();
    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    Fragment mParentFragment;
    boolean mAdded;
    boolean mRemoving;
    boolean mHidden;
    int mContainerId;
    String mTag;
    View mView;
    ViewLifecycleOwner mViewLifecycleOwner;
    /** The view's LifecycleOwner while the fragment has a view, else null (getViewLifecycleOwnerLiveData). */
    final androidx.lifecycle.MutableLiveData<LifecycleOwner> mViewLifecycleOwnerLiveData = new androidx.lifecycle.MutableLiveData<>();
    private Bundle mArguments;
    private FragmentManager mChildFragmentManager;
    private LayoutInflater mLayoutInflater;
    private final int mContentLayoutId;
    private boolean mCalled;
    private LifecycleRegistry mLifecycleRegistry;
    private SavedStateRegistryController mSavedStateRegistryController;
    private ViewModelStore mViewModelStore;
    private ViewModelProvider.Factory mDefaultFactory;
    private int mNextLocalRequestCode;
    private boolean mDetached;
    private final List<Runnable> mOnAttachListeners = new ArrayList<>();

    public Fragment() {
        this(0);
    }

    /** A fragment whose default onCreateView inflates this layout. */
    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
        initLifecycle();
    }

    private void initLifecycle() {
        mLifecycleRegistry = new LifecycleRegistry(this);
        mSavedStateRegistryController = SavedStateRegistryController.create(this);
        mSavedStateRegistryController.performAttach();
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    // ---- state and owners ----

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return mSavedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (mViewModelStore == null) mViewModelStore = mFragmentManager.viewModelStoreFor(this);
        return mViewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Built with no arguments, so it only serves create calls that carry CreationExtras, which
        // getDefaultViewModelCreationExtras supplies; androidx builds it from the Application, the
        // fragment and its arguments, and first throws if the fragment has no FragmentManager.
        if (mDefaultFactory == null) mDefaultFactory = new SavedStateViewModelFactory();
        return mDefaultFactory;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // No Application is put under AndroidViewModelFactory.APPLICATION_KEY here, as androidx
        // does when the context leads to one, so a factory that needs the application does not
        // find it.
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (mArguments != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, SavedStateBundles.toSavedState(mArguments));
        }
        return extras;
    }

    /** The lifecycle of this fragment's view: from onViewCreated to onDestroyView. */
    public androidx.lifecycle.LiveData<LifecycleOwner> getViewLifecycleOwnerLiveData() {
        return mViewLifecycleOwnerLiveData;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        if (mFragmentManager != null && mFragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        mArguments = args;
    }

    public View getView() {
        return mView;
    }

    /** The shared-element callback of the enter transition (setEnterSharedElementCallback's; none is set here). */
    Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }

    public String getTag() {
        return mTag;
    }

    public int getId() {
        return mContainerId;
    }

    public FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public Object getHost() {
        return mHost;
    }

    public Fragment getParentFragment() {
        return mParentFragment;
    }

    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    @Deprecated
    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public FragmentManager getChildFragmentManager() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.moveHostTo(mState);
        }
        return mChildFragmentManager;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = onGetLayoutInflater(null);
        return mLayoutInflater;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    // ---- callbacks a subclass overrides ----

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Plain inflater of the host; androidx also installs the child FragmentManager's factory
        // on it, so that fragment tags in this fragment's layouts become child fragments.
        return LayoutInflater.from(requireContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentLayoutId != 0 ? inflater.inflate(mContentLayoutId, container, false) : null;
    }

    /** The attributes of the layout tag that named this fragment. */
    public void onInflate(Context context, android.util.AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    // ---- activity results, through the host activity's registry ----

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return prepareCall(contract, null, callback);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        return prepareCall(contract, registry, callback);
    }

    private <I, O> ActivityResultLauncher<I> prepareCall(
            ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        if (mState > CREATED) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being"
                    + " created. Fragments must call registerForActivityResult() before they are created (i.e."
                    + " initialization, onAttach(), or onCreate()).");
        }
        String key = "fragment_" + mWho + "_rq#" + mNextLocalRequestCode++;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] delegate = new ActivityResultLauncher[1];
        Runnable register = () -> {
            ActivityResultRegistry target = registry != null ? registry : requireActivity().getActivityResultRegistry();
            delegate[0] = target.register(key, this, contract, callback);
        };
        if (mState >= ATTACHED) register.run(); else mOnAttachListeners.add(register);
        return new ActivityResultLauncher<I>() {
            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }

            @Override
            public void launch(I input, Bundle options) {
                if (delegate[0] == null) {
                    throw new IllegalStateException("Operation cannot be started before fragment is in created state");
                }
                delegate[0].launch(input, options);
            }

            @Override
            public void unregister() {
                if (delegate[0] != null) delegate[0].unregister();
            }
        };
    }

    // ---- state moves, called by FragmentManager ----

    void performAttach(FragmentActivity host, Fragment parent) {
        if (mDetached) {
            // added again after being destroyed: it starts over with a fresh lifecycle
            mDetached = false;
            initLifecycle();
        }
        mHost = host;
        mParentFragment = parent;
        mCalled = false;
        onAttach(host);
        checkCalled("onAttach");
        mState = ATTACHED;
        // Registrations queued before attach run only after onAttach here, so a launcher
        // registered earlier cannot launch inside onAttach; androidx runs them first and sets
        // ATTACHED before calling onAttach.
        for (Runnable listener : new ArrayList<>(mOnAttachListeners)) listener.run();
        mOnAttachListeners.clear();
    }

    void performCreate() {
        // No saved state is ever restored: the registry and onCreate get null, as do
        // onViewStateRestored and the view's registry later, where androidx passes the state saved
        // for the fragment.
        mSavedStateRegistryController.performRestore(null);
        mCalled = false;
        onCreate(null);
        checkCalled("onCreate");
        mState = CREATED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(CREATED);
    }

    View performCreateView(ViewGroup container) {
        mViewLifecycleOwner = new ViewLifecycleOwner(this);
        mLayoutInflater = onGetLayoutInflater(null);
        View view = onCreateView(mLayoutInflater, container, null);
        if (view == null) {
            mViewLifecycleOwner = null;
            return null;
        }
        mView = view;
        ViewTreeLifecycleOwner.set(view, mViewLifecycleOwner);
        ViewTreeViewModelStoreOwner.set(view, this);
        ViewTreeSavedStateRegistryOwner.set(view, mViewLifecycleOwner);
        mViewLifecycleOwnerLiveData.setValue(mViewLifecycleOwner);
        return view;
    }

    void performViewCreated() {
        if (mView != null) onViewCreated(mView, null);
        mCalled = false;
        onViewStateRestored(null);
        checkCalled("onViewStateRestored");
        mState = VIEW_CREATED;
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(VIEW_CREATED);
    }

    void performStart() {
        mCalled = false;
        onStart();
        checkCalled("onStart");
        mState = STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(STARTED);
    }

    void performResume() {
        mCalled = false;
        onResume();
        checkCalled("onResume");
        mState = RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(RESUMED);
    }

    void performPause() {
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(STARTED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        mCalled = false;
        onPause();
        checkCalled("onPause");
    }

    void performStop() {
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(VIEW_CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = VIEW_CREATED;
        mCalled = false;
        onStop();
        checkCalled("onStop");
    }

    void performDestroyView() {
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = CREATED;
        mCalled = false;
        onDestroyView();
        checkCalled("onDestroyView");
        mViewLifecycleOwner = null;
        mViewLifecycleOwnerLiveData.setValue(null);
    }

    void performDestroy(boolean clearViewModels) {
        if (mChildFragmentManager != null) mChildFragmentManager.moveHostTo(INITIALIZING);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
        mCalled = false;
        onDestroy();
        checkCalled("onDestroy");
        if (clearViewModels && mFragmentManager != null) {
            mFragmentManager.clearViewModelStore(this);
            mViewModelStore = null;
        }
    }

    void performDetach() {
        mCalled = false;
        onDetach();
        checkCalled("onDetach");
        mState = INITIALIZING;
        mLayoutInflater = null;
        mChildFragmentManager = null;
        mHost = null;
        mParentFragment = null;
        mDetached = true;
    }

    private void checkCalled(String method) {
        if (!mCalled) throw new SuperNotCalledException("Fragment " + this + " did not call through to super." + method + "()");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{")
                .append(Integer.toHexString(System.identityHashCode(this))).append("} (").append(mWho);
        if (mContainerId != 0) sb.append(" id=0x").append(Integer.toHexString(mContainerId));
        if (mTag != null) sb.append(" tag=").append(mTag);
        return sb.append(")").toString();
    }

    /** The view's lifecycle: a LifecycleOwner and SavedStateRegistryOwner of its own. */
    static final class ViewLifecycleOwner implements SavedStateRegistryOwner {
        /**
         * Unlike androidx, whose view lifecycle owner is also a ViewModelStoreOwner sharing the
         * fragment's store, this one is only a lifecycle and saved-state owner, so it cannot be
         * passed where a ViewModelStoreOwner is needed.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        private final SavedStateRegistryController controller = SavedStateRegistryController.create(this);
        private final Fragment fragment;

        ViewLifecycleOwner(Fragment fragment) {
            this.fragment = fragment;
            controller.performAttach();
            controller.performRestore(null);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistry();
        }

        @Override
        public String toString() {
            return "ViewLifecycleOwner of " + fragment;
        }
    }
}
