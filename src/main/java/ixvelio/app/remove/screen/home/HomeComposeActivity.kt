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
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.AppStorage
import app.billing.BillingManager
import app.billing.CounterManager
import app.compose.ScreenHelpers
import display.WindowHelper
import files.FileUtils
import app.home3.HomeNavigator
import app.home3.IntentUriHandlerJob
import app.home3.NavigationMarker
import app.home3.OpenEnhanceTaskJob
import app.home3.WarmUpJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.billing.AppRepository
import app.dialog.RatingDialogFragment
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider
import ixvelio.app.remove.screen.video.picker.PickerCallback
import util.getBooleanPref
import util.orFalse
import util.putBooleanPref
import util.setAppPaused
import java.io.File
import java.util.ArrayList

class HomeComposeActivity : BaseActivity() {

    private val homeViewModel by inject<HomeViewModel>()
    private val billingManager by inject<BillingManager>()
    private val analytics by inject<FirebaseAnalyticsTracking>()
    private val navigationMarker = NavigationMarker()
    private val homeNavigator = HomeNavigator(this, navigationMarker)
    private val watermarkHelper = AppRepository(this)

    override fun showRatingDialog() {
        dismissAllDialogs()
        val ratingDialogFragment = RatingDialogFragment()
        ratingDialogFragment.dialogCallBack = ComponentProvider(27)
        ratingDialogFragment.pickerCallback = PickerCallback(this, 6)
        ratingDialogFragment.show(supportFragmentManager, "")
    }

    override fun openVideoEnhancer() {
        // A null flag counts as false and goes to OpenEnhanceTaskJob.
        if (CounterManager.currentConfig().alwaysPickNewVideo.orFalse()) {
            super.openVideoEnhancer()
        } else {
            lifecycleScope.launch(block = OpenEnhanceTaskJob(this, null))
        }
    }

    fun handleIntentService(intent: Intent?) {
        // The "open_service" extra wins over the same-named query parameter of the data URI; if
        // neither is set, nothing is opened.
        var service = intent?.getStringExtra("open_service") ?: run {
            val uri = intent?.data
            if (uri != null) {
                uri.getQueryParameter("open_service")
            } else
                null
        }

        if (service == null) return

        // The category id is looked up the same way, extra first and then URI query, and may be
        // null.
        val categoryId = intent?.getStringExtra(OeNL.iRrPqVKmJu)
            ?: intent?.data?.getQueryParameter(OeNL.iRrPqVKmJu)
        homeNavigator.handleServiceClick(service, categoryId)
    }

    fun deleteTempFiles() {
        val listFiles: Array<File> = File(AppStorage.getWorkDirPath()).listFiles()
        val arrayList = ArrayList<File>()
        for (file in listFiles) {
            // Only entries whose names start with "temp_" are deleted, and the activity finishes
            // afterwards.
            if (file.name.startsWith("temp_")) {
                arrayList.add(file)
            }
        }
        arrayList.forEach {
            FileUtils.deleteFile(it)
        }
        finish()
    }

    public override fun onBackPressed() {
        val analytics = IxveLioApplication.analytics
        getBooleanPref(analytics, "submitted_rating", true)
        if (false) {
            showRatingDialog()
        } else {
            deleteTempFiles()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ads_2.onCreate(this)
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", Bundle())
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions make no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    watermarkHelper.activity,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                watermarkHelper.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
        lifecycle.addObserver(billingManager)
        WindowHelper.setDecorFitsSystemWindows(window, false)
        setContent {
            HomeScreen(this)
        }
        viewModel.launchStateCollection()
        // Null only on first creation, so a recreated activity does not handle its launch intent
        // again.
        if (savedInstanceState == null) {
            // A deep link takes precedence, and the open_service route runs only when there is
            // none.
            if (ScreenHelpers.extractDeepLink(intent) != null) {
                lifecycleScope.launch(
                    block = IntentUriHandlerJob(
                        intent,
                        this,
                        null
                    )
                )
            } else {
                handleIntentService(intent)
            }
            lifecycleScope.launch(block = WarmUpJob(2, null))
        }
    }

    override fun onDestroy() {
        // Cleared on destroy, so this counts as a first launch only until this screen is destroyed
        // once.
        putBooleanPref(IxveLioApplication.analytics, "first_launch", false)
        super.onDestroy()
    }

    /**
     * getIntent() still returns the launch intent here, so the new one is passed directly. Unlike
     * onCreate, both handlers run.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch(block = IntentUriHandlerJob(intent, this, null))
        handleIntentService(intent)
    }

    override fun onResume() {
        super.onResume()
        setAppPaused(false)
    }
}
