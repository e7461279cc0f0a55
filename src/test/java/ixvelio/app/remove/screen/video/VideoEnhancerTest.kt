package ixvelio.app.remove.screen.video

import android.content.Intent
import app.billing.EnhanceTaskRepository
import app.billing.saveTask
import app.video.enhance.ClearVideoScheduler
import app.video.enhance.CompletionPoller
import app.video.enhance.EnhanceVideoViewModel
import app.video.enhance.TaskPollingCoroutine
import app.video.enhance.VideoEnhancerViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.network.model.EnhanceVideoTask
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

/** Enhance video: the picked video trimmed, uploaded as background work, polled until done, saved. */
@RunWith(RobolectricTestRunner::class)
class VideoEnhancerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }

        /** A 5 s MP4 as far as its header tells (ftyp, moov/mvhd, mdat). */
        fun clip(dir: File): File {
            fun box(type: String, body: ByteArray) =
                ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
            val mvhd = box("mvhd", ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(5000).array())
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
        assertTrue(AppTestSupport.idleUntil { trimmer.binding.textTimeSelection.text.isNotEmpty() })
        AppTestSupport.tap(editor, "Enhance")
        val next = AppTestSupport.nextScreen()
        assertEquals("ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity", next.component!!.className)
        val task = next.getParcelableExtra<EnhanceVideoTask>("KEY_TASK")!!
        assertEquals("HD", task.quality)
        val clipBytes = File(app.cacheDir, "clip.mp4").readBytes().toList()
        assertEquals(clipBytes, File(task.originPath!!).readBytes().toList())
        // The task: made on the server, its video put to the signed URL by the upload work, polled until done.
        val viewModel = GlobalContext.get().get<EnhanceVideoViewModel>()
        viewModel.taskState.update { task }
        runBlocking { TaskPollingCoroutine(viewModel, "")() }
        val id = viewModel.getTaskId2()
        assertTrue(AppTestSupport.idleUntil(30_000) { viewModel.taskState.value.isCompleted })
        assertEquals(clipBytes, AppTestSupport.server.upload(id)!!.toList())
        val stored = runBlocking { GlobalContext.get().get<EnhanceTaskRepository>().holder.getTaskById(id) }!!
        assertTrue(stored.isVideoUploaded && stored.isCompleted && stored.downloadUrl != null)
        // The result screen's view model: the result downloaded, then saved to the media store.
        val result = GlobalContext.get().get<VideoEnhancerViewModel>()
        result.onTaskUpdated(stored.copy(enhancePath = File(app.filesDir, "result.mp4").path))
        result.downloadEnhancedVideo()
        assertTrue(AppTestSupport.idleUntil(10_000) { result.taskStateFlow.value.downloadUrl == stored.downloadUrl && File(app.filesDir, "result.mp4").length() > 0 })
        result.saveEnhancedVideo()
        assertTrue(AppTestSupport.idleUntil(10_000) { result.selectedVideoFlow.value != null })
        assertEquals(clipBytes, app.contentResolver.openInputStream(result.selectedVideoFlow.value!!.savedUri!!)!!.readBytes().toList())
    }

    @Test
    fun theClearWorkRunsInTheBackgroundAndEmptiesTheTasks() {
        Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java).setup()
        val repository = GlobalContext.get().get<EnhanceTaskRepository>()
        runBlocking { repository.saveTask(EnhanceVideoTask(taskId = "t1", status = "processing")) }
        GlobalContext.get().get<ClearVideoScheduler>().scheduleClear()
        assertTrue(AppTestSupport.idleUntil { runBlocking { repository.holder.getTaskById("t1") } == null })
    }

    @Test
    fun pollingStopsAtAFailedStatusCallAndGivesUpAfterItsTries() {
        Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<EnhanceVideoViewModel>()
        fun statusCalls(id: String) = AppTestSupport.server.received().count { it.path.endsWith("tasks/$id") }
        // A task the server doesn't know: the first failed call ends the polling.
        viewModel.taskState.update { EnhanceVideoTask(taskId = "unknown", status = "processing") }
        runBlocking { CompletionPoller(5, viewModel, 10)(this) }
        assertEquals(1, statusCalls("unknown"))
        // A task whose video never arrived stays processing: polling ends after its tries.
        viewModel.taskState.update { EnhanceVideoTask(quality = "HD") }
        runBlocking { TaskPollingCoroutine(viewModel, "")() }
        val id = viewModel.getTaskId2()
        runBlocking { CompletionPoller(3, viewModel, 10)(this) }
        assertEquals(3, statusCalls(id))
        assertTrue(!viewModel.taskState.value.isCompleted)
    }
}
