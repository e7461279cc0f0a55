/*
 * Robolectric tests that drive HomeComposeActivity through its homeNavigator and check which
 * screen each tap starts, by reading the activity shadow's queue of started intents. home() builds
 * the activity, lets it settle, and answers its notification-permission request as refused so that
 * later requests go through. answer() then feeds permission results back through Activity's own
 * dispatch. permissionRequest and nextStarted split the started-intent queue into permission
 * requests and real screens, and awaitStarted polls for starts made by background work. Several
 * tests go on to build the started screen from its intent to check that it opens and shows what it
 * should.
 */
package ixvelio.app.remove.screen.home

import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import com.airbnb.epoxy.EpoxyControllerAdapter
import itemviews.ImagePickerModel_
import itemviews.ImagePickerView
import ixvelio.app.remove.screen.picker.ImagePickerActivityTest
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.billing.EnhanceTaskRepository
import app.billing.saveTask
import app.premium.DealType
import app.premium.PremiumPlanIntents
import app.premium.LoadingState
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.core.context.GlobalContext
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** Home's service taps go where HomeNavigator says: permission first, then the picker or the tool. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigatorTest {
    /**
     * Reading AppTestSupport.server once, before any test of the class, is the only class-level
     * setup; tearDown calls endStart after every test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    /**
     * A getter, so each use reads the current test's application for shadows, files and content
     * resolvers.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * Builds home with or without a launch intent; callers get an activity whose notification
     * request is already answered, so the next permission request they read is their own.
     */
    private fun home(intent: Intent? = null): ActivityController<HomeComposeActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(HomeComposeActivity::class.java)
        else Robolectric.buildActivity(HomeComposeActivity::class.java, intent)
        controller.setup()
        // The condition is never true, so this just idles for the whole 1,000 ms, letting launched
        // work and posted tasks run before the queue is read.
        AppTestSupport.idleUntil(1_000) { false }
        // On API 33+ home first asks for POST_NOTIFICATIONS; that request is set aside here.
        val first = permissionRequest(controller.get())
        // Fails if home made no request (first is null) or asked for anything else; the request
        // code kept here is the one answered below.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), first?.second?.toList())
        // Answered (refused), as the system would, so that the next request isn't dropped.
        answer(controller.get(), first!!, granted = false)
        return controller
    }

    /** The system's answer to a permission request, delivered as Activity delivers it. */
    private fun answer(activity: HomeComposeActivity, request: Pair<Int, Array<String>>, granted: Boolean) {
        // One result per requested name: 0 for granted and -1 for refused, the PackageManager
        // values, so refusing a two-name request sends [-1, -1].
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.second)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.second.size) { if (granted) 0 else -1 })
        // dispatchActivityResult isn't public, so it is called by reflection; the
        // requestPermissions who string makes the activity treat the intent as a permission answer
        // and route it, with the original request code, to its permission callbacks.
        ReflectionHelpers.callInstanceMethod<Any>(
            activity, "dispatchActivityResult",
            ClassParameter.from(String::class.java, "@android:requestPermissions:"),
            ClassParameter.from(Int::class.javaPrimitiveType, request.first),
            ClassParameter.from(Int::class.javaPrimitiveType, android.app.Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java, data),
            ClassParameter.from(String::class.java, "test"),
        )
        // Idles 300 ms so whatever the answer triggers, such as starting a picker, has run before
        // the caller reads the queue.
        AppTestSupport.idleUntil(300) { false }
    }

    /** The next permission request the activity made (its request code and names), if any. */
    private fun permissionRequest(activity: HomeComposeActivity): Pair<Int, Array<String>>? {
        // Drains starts-for-result until a permission request turns up; other starts met on the
        // way are consumed and lost. Returns null once the queue is empty, which lets a test check
        // that no request was made.
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: return null
            if (started.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                // The names extra is asserted non-null, so a request intent without it throws here
                // rather than returning.
                return started.requestCode to started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            }
        }
    }

    /**
     * Grants on the application shadow every permission PermissionHelper lists as required, so the
     * navigator's access check passes without a request.
     */
    private fun grantMedia() =
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())

    /** The next screen the activity starts, waiting for background work (at most 10 s). */
    private fun awaitStarted(activity: HomeComposeActivity): Intent? {
        var started: Intent? = null
        // started is set inside the condition on each poll; polling stops at the first non-null
        // intent, and started stays null if the wait times out.
        AppTestSupport.idleUntil { nextStarted(activity).also { started = it } != null }
        return started
    }

    /** The next screen the activity started (permission requests are counted by [permissionRequest]). */
    private fun nextStarted(activity: HomeComposeActivity): Intent? {
        // Skips permission-request intents and returns the first other start, or null once the
        // queue is empty; skipped requests are consumed too.
        while (true) {
            val started = shadowOf(activity).nextStartedActivity ?: return null
            if (started.action != "android.content.pm.action.REQUEST_PERMISSIONS") return started
        }
    }

    @Test
    fun aToolTapWithMediaAccessOpensThePhotoPickerForIt() {
        grantMedia()
        val activity = home().get()
        // Access is already granted, so the tap starts the picker at once and nextStarted needs no
        // wait.
        activity.homeNavigator.handleServiceClick("remove_object", null)
        val picker = nextStarted(activity)!!
        // IS_NEW_ASSET_PICKER_ENABLED is false in the defaults: the older picker, told the feature.
        assertEquals("ixvelio.app.remove.screen.picker.ImagePickerActivity", picker.component!!.className)
        assertEquals("remove_object", picker.getStringExtra("FEATURE"))
        // The default is true, so a missing extra also fails this check.
        assertFalse(picker.getBooleanExtra("SHOULD_SEND_RESULT", true))
    }

    @Test
    fun withoutMediaAccessTheTapAsksAndOpensNothingWhenRefused() {
        val activity = home().get()
        activity.homeNavigator.handleServiceClick("remove_object", null)
        val request = permissionRequest(activity)
        // Without grantMedia the tap must ask instead of starting a screen; names are compared as
        // sets, so their order doesn't matter.
        assertNotNull(request)
        assertEquals(PermissionHelper.getRequiredPermissions().toSet(), request!!.second.toSet())
        // Refused: the registry's answer comes back through onRequestPermissionsResult.
        answer(activity, request, granted = false)
        // Null here means the refused answer started no screen.
        assertNull(nextStarted(activity))
    }

    @Test
    fun grantingTheRequestOpensThePicker() {
        val activity = home().get()
        activity.homeNavigator.handleServiceClick("ai_art", null)
        val request = permissionRequest(activity)!!
        // Granted on the shadow before the answer arrives, so a fresh access check in the callback
        // also sees the permission.
        grantMedia()
        answer(activity, request, granted = true)
        val picker = nextStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.picker.ImagePickerActivity", picker.component!!.className)
        assertEquals("ai_art", picker.getStringExtra("FEATURE"))
    }

    @Test
    fun photoCollageOpensTheAssetPickerForTwoToNinePhotos() {
        grantMedia()
        val activity = home().get()
        activity.homeNavigator.handleServiceClick("photo_collage", null)
        val picker = nextStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.picker.ui.RenraLixActivity", picker.component!!.className)
        val config = picker.getParcelableExtra<RenraLixConfig>("config")!!
        assertEquals("photo_collage", config.value)
        // Multiple(2, 9) asks the picker for at least two and at most nine photos.
        assertEquals(SelectionType.Multiple(2, 9), config.selectionType)
        // The picker opens on that intent (its count shows once a photo is picked).
        val screen = Robolectric.buildActivity(RenraLixActivity::class.java, picker).setup().get()
        AppTestSupport.idleUntil(1_000) { false }
        // The picker must still be open after idling, so it accepted the config it was given.
        assertFalse(screen.isFinishing)
        val texts = AppTestSupport.screenTexts(screen)
        assertTrue(texts.toString(), "Select photos" in texts)
    }

    @Test
    fun templatesOpenWithTheirCategory() {
        val activity = home().get()
        // The second argument reaches the templates screen as its category_id extra.
        activity.homeNavigator.handleServiceClick("templates", "birthday")
        val screen = nextStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.templates.TemplatesActivity", screen.component!!.className)
        assertEquals("birthday", screen.getStringExtra("category_id"))
    }

    @Test
    fun fitRoomWithoutAPartnerLinkOpensNothing() {
        val activity = home().get()
        activity.homeNavigator.handleServiceClick("fit_room", null)
        // With a null link the tap must start no screen at all.
        assertNull(nextStarted(activity))
    }

    @Test
    fun theProButtonOpensThePremiumScreen() {
        val activity = home().get()
        activity.homeNavigator.openProUpgrade(DealType.LIMITED_DEAL)
        val premium = nextStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", premium.component!!.className)
        assertEquals("home_pro_icon", premium.getStringExtra("source"))
        // The deal type travels as its ordinal; -1 as the default makes a missing extra fail.
        assertEquals(DealType.LIMITED_DEAL.ordinal, premium.getIntExtra("screen_mode", -1))
    }

    @Test
    fun thePremiumScreenShowsThePlansTheStoreListsAndStaysUnpaid() {
        // The two plans of the Remote Config defaults; the store stand-in lists each product asked for (no prices).
        val home = home().get()
        home.homeNavigator.openProUpgrade(DealType.NORMAL)
        // Built from the very intent home started, so the screen sees the same source and mode
        // extras.
        val premium = Robolectric.buildActivity(PremiumPlanActivity::class.java, nextStarted(home)).setup().get()
        assertTrue(AppTestSupport.idleUntil { "pro_monthly" in AppTestSupport.screenTexts(premium) })
        // distinct drops repeats when a product id shows in more than one view; only texts
        // starting with pro_ count as plans.
        assertEquals(listOf("pro_yearly", "pro_monthly"), AppTestSupport.screenTexts(premium).filter { it.startsWith("pro_") }.distinct())
        // The first plan is selected; buying it: the store can't start a purchase, the screen stays open.
        AppTestSupport.tap(premium, "Subscribe")
        // The purchase can't start, so the state ends at PurchaseFailed rather than closing the
        // screen.
        assertEquals(LoadingState.PurchaseFailed, premium.viewModel.uiState.value)
        assertFalse(premium.isFinishing)
    }

    @Test
    fun restorePurchaseAsksTheStoreAndTheUnpaidUserStaysOnTheScreen() {
        val premium = Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanIntents.createIntent(app, "test")).setup().get()
        assertTrue(AppTestSupport.idleUntil { "pro_monthly" in AppTestSupport.screenTexts(premium) })
        val seen = mutableListOf<LoadingState>()
        // uiState.value alone would show only the final state; this collector records the states
        // it receives, so the wait below can see ShowLoading as well as the closing HideLoading.
        premium.lifecycleScope.launch { premium.viewModel.uiState.collect { seen += it } }
        AppTestSupport.tap(premium, "Restore purchase")
        // The loading dialog shows while the store's purchases are read, then closes: nothing to restore, no error.
        assertTrue(AppTestSupport.idleUntil { LoadingState.ShowLoading in seen && seen.last() == LoadingState.HideLoading })
        assertFalse("Something went wrong" in AppTestSupport.screenTexts(premium))
        assertFalse(premium.isFinishing)
    }

    @Test
    fun anImageSharedIntoTheAppOpensInTheEditor() {
        val shared = File(app.cacheDir, "shared.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The Parcelable cast picks putExtra's Parcelable overload for the stream.
        val intent = Intent(app, HomeComposeActivity::class.java)
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared) as Parcelable)
        val activity = home(intent).get()
        val editor = awaitStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.editor.MainEditorActivity", editor.component!!.className)
        assertEquals("editor_preview", editor.getStringExtra("service"))
        // The editor gets a copy in a file named with the temp_ prefix, not the shared file; its
        // three bytes must match.
        val copy = File(editor.getParcelableExtra<Uri>("uri")!!.path!!)
        assertTrue(copy.name.startsWith("temp_"))
        assertEquals(listOf<Byte>(1, 2, 3), copy.readBytes().toList())
        // The stream is consumed once opened.
        assertFalse(activity.intent.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun leavingHomeDeletesTheTempFilesOfTheWorkFolder() {
        val activity = home().get()
        // Files are made in the work folder after home opens, so the check sees only what leaving
        // home does.
        val dir = File(common.AppStorage.getWorkDirPath())
        val temp = File(dir, "temp_a").apply { writeText("x") }
        val kept = File(dir, "kept").apply { writeText("x") }
        // Back must delete the temp_ file, keep the other one and finish home.
        activity.onBackPressed()
        assertFalse(temp.exists())
        assertTrue(kept.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun enhanceVideoWithNoTaskOpensTheVideoPicker() {
        grantMedia()
        val activity = home().get()
        activity.homeNavigator.handleServiceClick("enhance_video", null)
        val picker = awaitStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.video.picker.VideoPickerActivity", picker.component!!.className)
        assertEquals("enhance_video", picker.getStringExtra("service"))
        // The picker opens on that intent and lists the device's videos (two, in the media store).
        MediaStoreHost.install()
        val videos = (0..1).map {
            app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Video.Media.BUCKET_ID, "1")
                put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera")
                // Dates one second apart make the second insert the newest; the grid lists newest
                // first, hence videos.reversed() below.
                put(MediaStore.Video.Media.DATE_ADDED, 1_700_000_000L + it)
            })!!
        }
        val screen = Robolectric.buildActivity(VideoPickerActivity::class.java, picker).setup().get()
        val grid = screen.binding.imageRecyclerView
        // Reads the Epoxy adapter's models rather than views, so every video counts even if not
        // laid out, keeping only video models.
        fun shown() = (grid.adapter as EpoxyControllerAdapter).models.filterIsInstance<pickeritems.VideoPickerModel>().map { it.videoUri() }
        assertTrue(AppTestSupport.idleUntil { shown().size == 2 })
        assertEquals(videos.reversed(), shown())
        assertTrue(AppTestSupport.screenTexts(screen).toString(), "All videos" in AppTestSupport.screenTexts(screen))
        // A tap on the newest video returns the editor intent carrying it, and the picker closes.
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it is ImagePickerView }.performClick()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        assertEquals("ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity", result.component!!.className)
        assertEquals(videos.last(), result.data)
    }

    @Test
    fun enhanceVideoReopensATaskTheServerIsStillWorkingOn() {
        grantMedia()
        val activity = home().get()
        val task = EnhanceVideoTask(taskId = "t1", status = "processing", progress = 40)
        // Saved through the repository from Koin's global context, and runBlocking makes sure the
        // task is stored before the tap looks for one.
        runBlocking { GlobalContext.get().get<EnhanceTaskRepository>().saveTask(task) }
        activity.homeNavigator.handleServiceClick("enhance_video", null)
        val screen = awaitStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity", screen.component!!.className)
        // The whole task passed in KEY_TASK must compare equal to the one saved.
        assertEquals(task, screen.getParcelableExtra<EnhanceVideoTask>("KEY_TASK"))
    }

    @Test
    fun aStoredEnhanceTaskShowsAsACardOnHomeThatOpensIt() {
        // A task the server failed: its card says so (home's list is scrolled to it), and a tap opens the task.
        val task = EnhanceVideoTask(taskId = "t2", status = "failed")
        // Saved before home is built, so the card is in home's list when the screen first loads;
        // the tap finds it by its text.
        runBlocking { GlobalContext.get().get<EnhanceTaskRepository>().saveTask(task) }
        val activity = home().get()
        AppTestSupport.tap(activity, "Processing failed. Please try again.")
        val screen = awaitStarted(activity)!!
        assertEquals("ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity", screen.component!!.className)
        assertEquals("t2", screen.getParcelableExtra<EnhanceVideoTask>("KEY_TASK")!!.taskId)
    }
}
