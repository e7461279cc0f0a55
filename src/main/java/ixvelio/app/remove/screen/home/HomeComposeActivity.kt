/*
 * Hosts the Compose home screen and routes launch intents, back presses and video-enhancer
 * requests. onCreate asks for notification permission where needed and attaches the billing
 * manager to the lifecycle. It then sets content with homeNavigator, navigationMarker and a
 * service click handler supplied as composition locals. Incoming intents go either to
 * IntentUriHandlerJob for shared stream URIs or to handleIntentService, which reads an
 * open_service value and passes it to homeNavigator. The back press and the rating dialog's picker
 * callback both lead to deleteTempFiles, which clears temp_ files from the work directory and
 * finishes the activity.
 */
package ixvelio.app.remove.screen.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.home.BaseActivity
import com.ralnevan.insight.constants.OeNL
import com.google.android.gms.ads_2
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import common.AppStorage
import app.billing.BillingManager
import app.billing.CounterManager
import app.billing.EnhanceTaskRepository
import app.compose.ScreenHelpers
import androidx.core.view.WindowCompat
import files.FileUtils
import app.home3.HomeNavigator
import app.home3.IntentUriHandlerJob
import app.home3.NavigationMarker
import app.home3.OpenEnhanceTaskJob
import app.home3.WarmUpJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import billing.AnalyticsTracker as FirebaseAnalyticsTracking
import app.dialog.RatingDialogFragment
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider
import ixvelio.app.remove.IxveLioApplication
import app.home2.HomeScreen
import app.home3.BannerComposables
import app.home3.BottomMenuComposables
import servicesheet.LocalServiceClickHandler
import servicesheet.ServiceClickHandler
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.home3.HomeViewModel
import ix.getBooleanPref
import ix.orFalse
import ix.putBooleanPref
import ix.setAppPaused
import java.io.File
import java.util.ArrayList

class HomeComposeActivity : BaseActivity() {

    private val homeViewModel by inject<HomeViewModel>()
    private val billingManager by inject<BillingManager>()
    private val analytics by inject<FirebaseAnalyticsTracking>()
    /**
     * One marker instance is shared by homeNavigator and the composition below, where it is
     * provided as labelLambda, so both work with the same object.
     */
    private val navigationMarker = NavigationMarker()
    /**
     * Built during construction with this activity, then provided to the composition as iconLambda
     * and used for service clicks from both intents and the service sheet.
     */
    val homeNavigator = HomeNavigator(this, navigationMarker)
    private val notificationPermission = NotificationPermissionRequest(this)
    /** The video enhance tasks (OpenEnhanceTaskJob reads them). */
    val repository = inject<EnhanceTaskRepository>()

    override fun showRatingDialog() {
        dismissAllDialogs()
        val ratingDialogFragment = RatingDialogFragment()
        ratingDialogFragment.pendingCallback = ComponentProvider(27)
        // The picker callback ends the activity, because deleteTempFiles always calls finish.
        ratingDialogFragment.pickerCallback = { deleteTempFiles() }
        ratingDialogFragment.show(supportFragmentManager, "")
    }

    override fun openVideoEnhancer() {
        // With the flag set, the base video picker opens; otherwise OpenEnhanceTaskJob runs in
        // lifecycleScope and is cancelled if the activity is destroyed.
        if (CounterManager.config().alwaysPickNewVideo.orFalse()) {
            super.openVideoEnhancer()
        } else {
            lifecycleScope.launch { OpenEnhanceTaskJob(this@HomeComposeActivity).run() }
        }
    }

    fun handleIntentService(intent: Intent?) {
        // An extra named open_service takes precedence, and the data URI's query is read only when
        // that extra is absent; for example, a data URI ending in ?open_service=foo with no extra
        // gives foo.
        var service = intent?.getStringExtra("open_service") ?: run {
            val uri = intent?.data
            if (uri != null) {
                uri.getQueryParameter("open_service")
            } else
                null
        }

        // An intent with no service in either place is ignored here.
        if (service == null) return

        // The category follows the same extra-then-query order and may be null, which
        // handleServiceClick receives unchanged.
        val categoryId = intent?.getStringExtra(OeNL.iRrPqVKmJu)
            ?: intent?.data?.getQueryParameter(OeNL.iRrPqVKmJu)
        homeNavigator.handleServiceClick(service, categoryId)
    }

    fun deleteTempFiles() {
        // Only files directly inside the work directory are scanned, and they are matched by name
        // prefix, so temp_1.mp4 goes to FileUtils.deleteFile while out.mp4 is kept.
        val listFiles: Array<File> = File(AppStorage.getWorkDirPath()).listFiles()
        val arrayList = ArrayList<File>()
        for (file in listFiles) {
            if (file.name.startsWith("temp_")) {
                arrayList.add(file)
            }
        }
        arrayList.forEach {
            FileUtils.deleteFile(it)
        }
        // finish runs whatever the deletions did, so this method also serves as the screen's exit
        // path.
        finish()
    }

    public override fun onBackPressed() {
        val analytics = IxveLioApplication.instance
        analytics.getBooleanPref("submitted_rating", true)
        if (false) {
            showRatingDialog()
        } else {
            // Back therefore clears temp files and closes the home screen.
            deleteTempFiles()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ads_2.onCreate(this)
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", Bundle())
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request, and it is launched only when not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    notificationPermission.activity,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermission.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
        // Registered as a lifecycle observer, billingManager receives this activity's lifecycle
        // events.
        lifecycle.addObserver(billingManager)
        // Content draws behind the system bars, so the composed content must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // Service sheet clicks pass only the item's key, so handleServiceClick gets a null
            // category for them.
            CompositionLocalProvider(
                BottomMenuComposables.iconLambda provides homeNavigator,
                BottomMenuComposables.labelLambda provides navigationMarker,
                LocalServiceClickHandler provides ServiceClickHandler({ homeNavigator.handleServiceClick(it.key, null) }, {}),
            ) {
                // Home in the app's theme, over transparent system bars (PremiumComposables' home host).
                BannerComposables.secondaryLambda(currentComposer, 0)
            }
        }
        launchStateCollection()
        // A null bundle means a fresh start rather than a recreation, so the launch intent and
        // warm-up are not handled again after a configuration change.
        if (savedInstanceState == null) {
            // A shared stream URI skips handleIntentService, so the two launch handlers never both
            // run from onCreate.
            if (ScreenHelpers.sharedStreamUri(intent) != null) {
                lifecycleScope.launch {
                    IntentUriHandlerJob(
                        intent,
                        this@HomeComposeActivity
                    ).run()
                }
            } else {
                handleIntentService(intent)
            }
            lifecycleScope.launch { WarmUpJob().run() }
        }
    }

    override fun onDestroy() {
        // Written before super.onDestroy on every destroy, configuration changes included, so
        // first_launch reads false once any home screen has been destroyed.
        IxveLioApplication.instance.putBooleanPref("first_launch", false)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, both handlers run for each new intent, and since the URI job runs in a
        // coroutine, handleIntentService may run before that job finishes.
        lifecycleScope.launch { IntentUriHandlerJob(intent, this@HomeComposeActivity).run() }
        handleIntentService(intent)
    }

    override fun onResume() {
        super.onResume()
        setAppPaused(false)
    }

    companion object {
        /**
         * GAP: the video enhance task list (EnhanceTasksViewModel's screen; its composables sit in the
         * AppHelpers grab-bag) has no activity in the tree. Until it has, home goes where that list leads
         * for a new video: the video picker (BaseActivity's openVideoEnhancer).
         */
        fun showEnhanceTasks(activity: HomeComposeActivity) {
            activity.pickNewVideo()
        }
    }

    /** BaseActivity's video picker path, which this screen's openVideoEnhancer overrides. */
    fun pickNewVideo() {
        // Calling super reaches BaseActivity's picker directly, skipping the alwaysPickNewVideo
        // check and OpenEnhanceTaskJob in the override above.
        super.openVideoEnhancer()
    }
}
