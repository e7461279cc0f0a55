// Stands in for androidx.activity:activity (Android-only AAR): ComponentActivity, a real android.app.Activity
// that is a LifecycleOwner (driven by the activity's own lifecycle callbacks, as ReportFragment does on
// API 29+), ViewModelStoreOwner (kept across configuration changes), SavedStateRegistryOwner (saved into the
// instance-state Bundle), OnBackPressedDispatcherOwner and ActivityResultCaller. Lifecycle, ViewModel and
// SavedState classes are the served AndroidX desktop jars. New intents go to its OnNewIntent listeners.
package androidx.activity

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.NewInstanceViewModelFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.savedState
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Ties the platform activity to AndroidX owners: its lifecycle follows the activity's own
 * callbacks, its ViewModelStore is carried across configuration changes and cleared only on a
 * final ON_DESTROY, and its saved state is restored in onCreate and saved under one Bundle key.
 * Launches and their answers pass through startActivityForResult, requestPermissions and the
 * matching result callbacks.
 */
open class ComponentActivity : Activity(),
    ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory,
    SavedStateRegistryOwner,
    OnBackPressedDispatcherOwner,
    ActivityResultRegistryOwner,
    ActivityResultCaller {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private var store: ViewModelStore? = null
    private val nextLocalRequestCode = AtomicInteger()
    /**
     * Unlike the real class, this stub has no addOnNewIntentListener, so the list stays empty and
     * onNewIntent calls no listener.
     */
    private val onNewIntentListeners = java.util.concurrent.CopyOnWriteArrayList<androidx.core.util.Consumer<Intent>>()

    final override val lifecycle: Lifecycle get() = lifecycleRegistry

    final override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(application) { "Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call." }
            return store ?: ((lastNonConfigurationInstance as? NonConfigurationInstances)?.viewModelStore ?: ViewModelStore())
                .also { store = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { NewInstanceViewModelFactory(SavedStateViewModelFactory()) }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ComponentActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ComponentActivity)
            intent?.extras?.let { set(DEFAULT_ARGS_KEY, it.toSavedState()) }
        }

    final override val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { super.onBackPressed() }
    }

    final override val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: Bundle?) {
            val activity = this@ComponentActivity
            val synchronous = contract.getSynchronousResult(activity, input)
            if (synchronous != null) {
                window.decorView.post { dispatchResult(requestCode, synchronous.value) }
                return
            }
            val intent = contract.createIntent(activity, input)
            // Unlike the real registry, an IntentSender request (StartIntentSenderForResult) gets
            // no startIntentSenderForResult here; like any other intent it goes to
            // startActivityForResult.
            if (intent.action == ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                val permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS).orEmpty()
                requestPermissions(permissions, requestCode)
            } else {
                startActivityForResult(intent, requestCode, options)
            }
        }
    }

    init {
        // As ReportFragment does on API 29+: the lifecycle follows the activity's own callbacks, so ON_CREATE
        // comes after onCreate returns, ON_PAUSE before onPause runs, and so on.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) = on(Lifecycle.Event.ON_CREATE)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPostStarted(activity: Activity) = on(Lifecycle.Event.ON_START)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPostResumed(activity: Activity) = on(Lifecycle.Event.ON_RESUME)
            override fun onActivityPrePaused(activity: Activity) = on(Lifecycle.Event.ON_PAUSE)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityPreStopped(activity: Activity) = on(Lifecycle.Event.ON_STOP)
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityPreDestroyed(activity: Activity) = on(Lifecycle.Event.ON_DESTROY)
            override fun onActivityDestroyed(activity: Activity) {}
        })
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations) store?.clear()
        })
        savedStateRegistryController.performAttach()
        enableSavedStateHandles()
    }

    private fun on(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateRegistryController.performRestore(savedInstanceState?.getBundle(SAVED_STATE_KEY)?.toSavedState())
        ProcessLifecycleOwner.attach(application)
        super.onCreate(savedInstanceState)
    }

    // As the real one: the content's views find this activity as their LifecycleOwner (findViewTreeLifecycleOwner).
    override fun setContentView(layoutResID: Int) {
        // The real activity also sets the view tree's ViewModelStoreOwner, SavedStateRegistryOwner
        // and OnBackPressedDispatcherOwner; this stub sets only the LifecycleOwner, so content
        // views find none of the others.
        window.decorView.setViewTreeLifecycleOwner(this)
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: android.view.View?) {
        window.decorView.setViewTreeLifecycleOwner(this)
        super.setContentView(view)
    }

    override fun setContentView(view: android.view.View?, params: android.view.ViewGroup.LayoutParams?) {
        window.decorView.setViewTreeLifecycleOwner(this)
        super.setContentView(view, params)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
        val saved = savedState()
        savedStateRegistryController.performSave(saved)
        outState.putBundle(SAVED_STATE_KEY, saved.toBundle())
    }

    /**
     * The real class also keeps onRetainCustomNonConfigurationInstance's value; this stub keeps
     * only the ViewModelStore, and gives null when there is none.
     */
    final override fun onRetainNonConfigurationInstance(): Any? {
        val viewModelStore = store ?: (lastNonConfigurationInstance as? NonConfigurationInstances)?.viewModelStore
        return viewModelStore?.let { NonConfigurationInstances(it) }
    }

    @Deprecated("Use the OnBackPressedDispatcher")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        for (listener in onNewIntentListeners) listener.accept(intent)
    }

    fun removeOnNewIntentListener(listener: androidx.core.util.Consumer<Intent>) {
        onNewIntentListeners.remove(listener)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Use registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Use registerForActivityResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val data = Intent()
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    final override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        registry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback)

    final override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registerForActivityResult(contract, activityResultRegistry, callback)

    private class NonConfigurationInstances(val viewModelStore: ViewModelStore)

    private companion object {
        const val SAVED_STATE_KEY = "android:support:activity-saved-state"
    }
}

