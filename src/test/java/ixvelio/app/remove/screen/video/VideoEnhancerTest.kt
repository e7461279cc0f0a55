/*
 * Tests video enhancement from the trim screen to the saved result. The tests build a minimal MP4
 * with clip, add it to the media store and open the trim screen on it. They follow the task
 * through the Koin-provided EnhanceVideoViewModel, its polling helpers and EnhanceTaskRepository,
 * and check the test server's recorded requests and uploads. Later tests build the result screen
 * directly from a hand-made EnhanceVideoTask to cover a download failure, an existing local
 * result, the first-frame placeholder and the download sheet.
 */
package ixvelio.app.remove.screen.video

import app.dialog.ServicePickerSheet
import app.video.enhance.EnhancerActionHandler
import app.video.enhance.EnhancerSaveHandler
import android.content.Intent
import app.billing.EnhanceTaskRepository
import app.billing.saveTask
import app.video.enhance.ClearVideoScheduler
import app.video.enhance.CompletionPoller
import app.video.enhance.EnhanceVideoViewModel
import app.video.enhance.TaskPollingCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import java.io.File
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Enhance video: the picked video trimmed, uploaded as background work, polled until done; the result screen saves it. */
@RunWith(RobolectricTestRunner::class)
class VideoEnhancerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }

        /** A 5 s (or [ms]) MP4 as far as its header tells (ftyp, moov/mvhd, mdat). */
        fun clip(dir: File, ms: Int = 5000): File {
            // The size field counts the 8 header bytes plus the body.
            fun box(type: String, body: ByteArray) =
                ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
            // The mvhd body is 100 bytes; everything after the duration stays zero.
            val mvhd = box("mvhd", ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(ms).array())
            // The file is always named clip.mp4 in the given directory, so a second call
            // overwrites it. The tests re-read this same path to get the bytes they compare
            // against.
            return File(dir, "clip.mp4").apply { writeBytes(box("ftyp", "isom".toByteArray() + ByteArray(4)) + box("moov", mvhd) + box("mdat", ByteArray(2048) { it.toByte() })) }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun thePickedVideoIsTrimmedUploadedByTheWorkerAndPolledUntilDone() {
        val video = MediaStoreHost.install().add(clip(app.cacheDir))
        // The trim screen opens on the video as the picker returns it.
        val editor = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java, Intent().setData(video)).setup().get()
        // The trimmer reads the video's length; a video under the 15 s limit is taken whole.
        val trimmer = editor.binding.trimmerView
        // The selection text is filled in only once the trimmer has read the video's length.
        assertTrue(AppTestSupport.idleUntil { trimmer.binding.textTimeSelection.text.isNotEmpty() })
        // A tap on the video plays it, on the volume icon (not selected) mutes it.
        trimmer.binding.videoLoader.performClick()
        assertTrue(trimmer.player.isPlaying)
        trimmer.binding.icVolume.performClick()
        // Muting sets the player's volume to exactly 0.
        assertEquals(0f, trimmer.player.volume)
        AppTestSupport.tap(editor, "Enhance")
        val next = AppTestSupport.nextScreen()
        assertEquals("ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity", next.component!!.className)
        val task = next.getParcelableExtra<EnhanceVideoTask>("KEY_TASK")!!
        // HD is the quality the task gets without any choice made on the trim screen.
        assertEquals("HD", task.quality)
        val clipBytes = File(app.cacheDir, "clip.mp4").readBytes().toList()
        // The 5 s clip is under the limit, so the task's origin file must match the picked video
        // byte for byte.
        assertEquals(clipBytes, File(task.originPath!!).readBytes().toList())
        // The task: made on the server, its video put to the signed URL by the upload work, polled until done.
        val viewModel = GlobalContext.get().get<EnhanceVideoViewModel>()
        // The task from the intent is placed in the shared view model's state, which the polling
        // calls below work on.
        viewModel.taskState.update { task }
        runBlocking { TaskPollingCoroutine(viewModel, "")() }
        // The server's task id only exists after the call above, so it is read afterwards.
        val id = viewModel.getTaskId2()
        assertTrue(AppTestSupport.idleUntil(30_000) { viewModel.taskState.value.isCompleted })
        // The upload recorded by the test server under this id must equal the clip's bytes
        // exactly.
        assertEquals(clipBytes, AppTestSupport.server.upload(id)!!.toList())
        // The stored task must record the upload, the completion and a download URL.
        val stored = runBlocking { GlobalContext.get().get<EnhanceTaskRepository>().holder.getTaskById(id) }!!
        assertTrue(stored.isVideoUploaded && stored.isCompleted && stored.downloadUrl != null)
    }

    @Test
    fun enhanceOpensTheResultScreenWhichFollowsTheTaskShowsTheResultAndSavesIt() {
        val video = MediaStoreHost.install().add(clip(app.cacheDir))
        val editor = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java, Intent().setData(video)).setup().get()
        assertTrue(AppTestSupport.idleUntil { editor.binding.trimmerView.binding.textTimeSelection.text.isNotEmpty() })
        AppTestSupport.tap(editor, "Enhance")
        val screen = Robolectric.buildActivity(VideoEnhancerActivity::class.java, AppTestSupport.nextScreen()).setup().get()
        // The upload dialog follows the task until the server is done, then hands it back; the result is downloaded.
        assertTrue(AppTestSupport.idleUntil { "Uploading video" in AppTestSupport.screenTexts(screen) })
        // The 60 s limit covers the upload, the polling and the download. Save is enabled only
        // once the result file is on the device.
        assertTrue(AppTestSupport.idleUntil(60_000) { screen.viewModel.taskStateFlow.value.isResultVideoDownloaded && screen.binding.saveButton.isEnabled })
        val task = screen.viewModel.taskStateFlow.value
        // The downloaded result holds the same bytes as the clip.
        assertEquals(File(app.cacheDir, "clip.mp4").readBytes().toList(), File(task.enhancePath!!).readBytes().toList())
        // The result goes into the compare slider's result player once the slider is laid out.
        val players = ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider.playerManagerOf(screen.binding.videoSlider)
        // The result player reaches STATE_READY only after the slider has been laid out and given
        // the result.
        assertTrue(AppTestSupport.idleUntil { players.resultPlayer.playbackState == androidx.media3.common.Player.STATE_READY })
        // Save: the video goes to the media store and the saved sheet shows; closing it ends the screen.
        AppTestSupport.tap(screen, "Save")
        assertTrue(AppTestSupport.idleUntil { "Saved to your gallery" in AppTestSupport.screenTexts(screen) })
        val saved = screen.viewModel.selectedVideoFlow.value!!.savedUri!!
        // The bytes read back through the saved URI must match the result file, so the save copies
        // it unchanged.
        assertEquals(File(task.enhancePath!!).readBytes().toList(), app.contentResolver.openInputStream(saved)!!.readBytes().toList())
        AppTestSupport.tap(screen, "Close")
        assertTrue(AppTestSupport.idleUntil { screen.isFinishing })
    }

    @Test
    fun theClearWorkRunsInTheBackgroundAndEmptiesTheTasks() {
        // The editor screen is built only for its start-up; the activity itself is not used
        // afterwards.
        Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java).setup()
        val repository = GlobalContext.get().get<EnhanceTaskRepository>()
        // A task saved directly into the repository is the one the clear work has to remove.
        runBlocking { repository.saveTask(EnhanceVideoTask(taskId = "t1", status = "processing")) }
        GlobalContext.get().get<ClearVideoScheduler>().scheduleClear()
        // The clear work runs in the background, so the test polls until the task is gone from the
        // repository.
        assertTrue(AppTestSupport.idleUntil { runBlocking { repository.holder.getTaskById("t1") } == null })
    }

    @Test
    fun pollingStopsAtAFailedStatusCallAndGivesUpAfterItsTries() {
        Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<EnhanceVideoViewModel>()
        // Counts the recorded requests whose path ends with this task's status path.
        fun statusCalls(id: String) = AppTestSupport.server.received().count { it.path.endsWith("tasks/$id") }
        // A task the server doesn't know: the first failed call ends the polling.
        viewModel.taskState.update { EnhanceVideoTask(taskId = "unknown", status = "processing") }
        // The poller may make up to five tries, so a count of one on the next line shows that the
        // first failed call stopped it.
        runBlocking { CompletionPoller(5, viewModel, 10)(this) }
        assertEquals(1, statusCalls("unknown"))
        // A task whose video never arrived stays processing: polling ends after its tries.
        viewModel.taskState.update { EnhanceVideoTask(quality = "HD") }
        runBlocking { TaskPollingCoroutine(viewModel, "")() }
        val id = viewModel.getTaskId2()
        // With three tries against a task that never completes, exactly three status calls are
        // made and the state stays incomplete.
        runBlocking { CompletionPoller(3, viewModel, 10)(this) }
        assertEquals(3, statusCalls(id))
        assertTrue(!viewModel.taskState.value.isCompleted)
    }

    @Test
    fun theResultScreenShowsThePickedVideosFirstFrameUntilTheResultPlays() {
        val clip = clip(app.cacheDir)
        val frame = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        // The 40 x 30 frame is registered at time 0 for the clip's path. A placeholder bitmap 40
        // wide is therefore this frame and no other image.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(
            org.robolectric.shadows.util.DataSource.toDataSource(app, android.net.Uri.parse(clip.path)), 0, frame)
        val task = EnhanceVideoTask(originPath = clip.path, quality = "HD")
        val screen = Robolectric.buildActivity(VideoEnhancerActivity::class.java, Intent().putExtra("KEY_TASK", task)).setup().get()
        val placeholder = screen.findViewById<android.widget.ImageView>(ixvelio.app.remove.R.id.after_placeholder)
        assertTrue(AppTestSupport.idleUntil { (placeholder.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 40 })
    }

    @Test
    fun playbackOfALongVideoStopsAtTheTrimRangesEnd() {
        // A 20 s clip is longer than the 15 s limit, so the trim range ends before the video does.
        val video = MediaStoreHost.install().add(clip(app.cacheDir, 20_000))
        val editor = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java, Intent().setData(video)).setup().get()
        val trimmer = editor.binding.trimmerView
        assertTrue(AppTestSupport.idleUntil { trimmer.binding.textTimeSelection.text.isNotEmpty() })
        // Played from the start: the playhead follows it, and at the 15 s range end playback stops back at the start.
        trimmer.binding.videoLoader.performClick()
        // Ten seconds of main-looper time later, the playhead must be at or past 10,000 ms.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(trimmer.player.isPlaying && trimmer.player.currentPosition >= 10_000)
        // Six more seconds take playback past the 15 s range end (10 + 6 = 16 s), where it must
        // have stopped and rewound to 0.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(!trimmer.player.isPlaying)
        assertEquals(0L, trimmer.player.currentPosition)
    }

    @Test
    fun aResultThatFailsToDownloadEndsTheLoadingWithoutAResult() {
        // The download URL points to a path the test server has no file for.
        val task = EnhanceVideoTask(taskId = "gone", status = "completed", quality = "HD", downloadUrl = AppTestSupport.server.baseUrl + "no-such-result.mp4")
        val screen = Robolectric.buildActivity(VideoEnhancerActivity::class.java, Intent().putExtra("KEY_TASK", task)).setup().get()
        // The download is asked for, fails, and the loading ends without a result.
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.server.received().any { it.path.endsWith("no-such-result.mp4") } })
        // The screen returns to IdleState after the failure, and no enhance path is set.
        assertTrue(AppTestSupport.idleUntil { screen.viewModel.uiStateFlow.value is app.ui.state2.IdleState })
        assertEquals(null, screen.viewModel.taskStateFlow.value.enhancePath)
    }

    @Test
    fun aCompletedResultAlreadyOnTheDeviceIsKeptNotDownloadedAgain() {
        // An existing file in filesDir is the result already on the device.
        val result = clip(app.filesDir)
        val task = EnhanceVideoTask(taskId = "kept", status = "completed", quality = "HD", downloadUrl = AppTestSupport.server.baseUrl + "kept-result.mp4", enhancePath = result.path)
        val screen = Robolectric.buildActivity(VideoEnhancerActivity::class.java, Intent().putExtra("KEY_TASK", task)).setup().get()
        // This wait is expected to time out. Its result is ignored, and the assertion below checks
        // that no request went out in those 3 s.
        AppTestSupport.idleUntil(3_000) { AppTestSupport.server.received().any { it.path.endsWith("kept-result.mp4") } }
        assertTrue(AppTestSupport.server.received().none { it.path.endsWith("kept-result.mp4") })
        assertEquals(result.path, screen.viewModel.taskStateFlow.value.enhancePath)
    }

    @Test
    fun theDownloadOptionSheetsBestQualityGoesPro() {
        val task = EnhanceVideoTask(taskId = "gone", status = "completed", quality = "HD", downloadUrl = AppTestSupport.server.baseUrl + "no-such-result.mp4")
        val screen = Robolectric.buildActivity(VideoEnhancerActivity::class.java, Intent().putExtra("KEY_TASK", task)).setup().get()
        // The sheet as the result screen's save shows it past the first saved video (EnhancerActionHandler).
        val sheet = ServicePickerSheet()
        // The service key is the one this sheet is shown with in the test.
        sheet.arguments = android.os.Bundle().apply { putString("BUNDLE_SERVICE", "snap_bg") }
        // The listener chain is built by hand, in the same way the result screen would wire it.
        sheet.listener = EnhancerSaveHandler(screen, EnhancerActionHandler(screen, 0))
        sheet.show(screen.supportFragmentManager, "DownloadEnhanceImageFragment")
        assertTrue(AppTestSupport.idleUntil { "Standard quality" in AppTestSupport.screenTexts(screen) })
        AppTestSupport.tap(screen, "Best quality")
        // For a user without premium, Best quality opens the premium plans instead of downloading.
        assertEquals(ixvelio.app.remove.screen.premium.PremiumPlanActivity::class.java.name, AppTestSupport.nextScreen().component!!.className)
    }
}
