/*
 * Runs the enhance-video task repository and its upload and clear workers through the app's Koin
 * graph under Robolectric, with AppTestSupport.server taking the uploads. Each test saves tasks
 * with saveTask, runs a worker's doWork and reads rows back through repository.holder.getTaskById.
 * Every suspend call goes through offMain, which runs it on Dispatchers.IO while idleUntil drives
 * the main looper, then returns its result. setUp registers a FirebaseApp named sign_in_firebase
 * only if none of that name exists yet.
 */
package app.billing

import android.app.Application
import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.auth2.ApiService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import java.io.File
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The enhance-task data layer (Room on the bundled SQLite driver) through the app's Koin and its workers. */
@RunWith(RobolectricTestRunner::class)
class EnhanceTaskRepositoryTest {
    private val server = AppTestSupport.server
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // getInstance throws when no app of that name exists, and initializing a name twice would
        // throw too, so the app is registered only when missing.
        if (runCatching { FirebaseApp.getInstance("sign_in_firebase") }.isFailure) {
            FirebaseApp.initializeApp(app, FirebaseOptions("app-id", "api-key", null, null, null, null, "project"), "sign_in_firebase")
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun uploadWorkerPutsTheVideoAndRecordsIt() {
        val repository = GlobalContext.get().get<EnhanceTaskRepository>()
        // createTask asks the server through the app's ApiService, so the signed URL the worker
        // uploads to comes from the server.
        val created = createTask("t-upload")
        offMain { repository.saveTask(EnhanceVideoTask(taskId = "t-upload", quality = "fhd", signedUrl = created.signedUrl, progress = 5)) }
        // 3000 bytes of a repeating pattern, so the server's copy can be compared byte for byte.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }

        val result = offMain { uploadWorker("t-upload", Uri.fromFile(video).toString(), created.signedUrl!!).doWork() }

        assertTrue(result is ListenableWorker.Result.Success)
        assertArrayEquals(video.readBytes(), server.upload("t-upload"))
        // The worker moves progress from the saved 5 to 20, sets uploadedVideoAt and keeps the
        // saved quality, with status left null.
        val stored = offMain { repository.holder.getTaskById("t-upload") }!!
        assertEquals(20, stored.progress)
        assertNotNull(stored.uploadedVideoAt)
        assertEquals("fhd", stored.quality)
        assertNull(stored.status)
    }

    @Test
    fun failedUploadMarksTheTaskFailedAndMissingInputTouchesNothing() {
        val repository = GlobalContext.get().get<EnhanceTaskRepository>()
        offMain { repository.saveTask(EnhanceVideoTask(taskId = "t-fail", progress = 5)) }
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }

        // The server knows no task "none": its upload URL answers 404.
        val failed = offMain { uploadWorker("t-fail", Uri.fromFile(video).toString(), server.baseUrl + "upload/none").doWork() }
        assertTrue(failed is ListenableWorker.Result.Failure)
        val stored = offMain { repository.holder.getTaskById("t-fail") }!!
        assertEquals("failed", stored.status)
        assertEquals(5, stored.progress)

        // The row is saved again as it was, so the next check shows what a worker without a url
        // input leaves behind.
        offMain { repository.saveTask(EnhanceVideoTask(taskId = "t-fail", progress = 5)) }
        val noUrl = WorkerParameters(UUID.randomUUID(), Data(mapOf("task_id" to "t-fail", "path" to video.path)))
        // The worker gets only task_id and path; with no url it fails, and the row still equals
        // the task as saved.
        val missing = offMain { GlobalContext.get().get<EnhanceVideoUploadWorker> { parametersOf(noUrl) }.doWork() }
        assertTrue(missing is ListenableWorker.Result.Failure)
        assertEquals(EnhanceVideoTask(taskId = "t-fail", progress = 5), offMain { repository.holder.getTaskById("t-fail") })
    }

    @Test
    fun tasksAreDeletedAndClearedInTheAppsDatabaseFile() {
        val koin = GlobalContext.get()
        val repository = koin.get<EnhanceTaskRepository>()
        // The repository's holder uses the same database instance Koin hands out.
        assertSame(koin.get<IxveLioDatabase>(), repository.holder.database)
        offMain {
            repository.saveTask(EnhanceVideoTask(taskId = "a"))
            repository.saveTask(EnhanceVideoTask(taskId = "b", originPath = "/videos/b.mp4"))
            // Saving b a second time with another originPath replaces the row, so b2.mp4 is read
            // back; markTaskFailed on an unknown id adds no row.
            repository.saveTask(EnhanceVideoTask(taskId = "b", originPath = "/videos/b2.mp4"))
            repository.markTaskFailed("missing")
            repository.deleteTasksById("a")
        }
        assertNull(offMain { repository.holder.getTaskById("a") })
        assertEquals("/videos/b2.mp4", offMain { repository.holder.getTaskById("b") }!!.originPath)
        assertNull(offMain { repository.holder.getTaskById("missing") })
        // The rows are kept in the app's database file ixvelio-database.
        assertTrue(app.getDatabasePath("ixvelio-database").isFile)

        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY)
        // The clear worker runs with empty input data and removes the remaining task b.
        val cleared = offMain { koin.get<EnhanceVideoClearWorker> { parametersOf(params) }.doWork() }
        assertTrue(cleared is ListenableWorker.Result.Success)
        assertNull(offMain { repository.holder.getTaskById("b") })
    }

    private fun createTask(id: String): EnhanceVideoTaskResponse {
        val api = GlobalContext.get().get<ApiService>()
        // Only CustomResult.Success is expected here; the cast throws on any other result.
        val result = offMain { api.createVideoTask("fhd", id) }
        return (result as CustomResult.Success).data
    }

    private fun uploadWorker(taskId: String, path: String, url: String): EnhanceVideoUploadWorker {
        // The worker reads task_id, path and url from its input Data, and Koin builds it with
        // these WorkerParameters.
        val params = WorkerParameters(UUID.randomUUID(), Data(mapOf("task_id" to taskId, "path" to path, "url" to url)))
        return GlobalContext.get().get { parametersOf(params) }
    }

    /** Runs [block] on a background dispatcher while the main looper keeps running (what the network code posts back to). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> offMain(block: suspend () -> T): T {
        // GlobalScope.future runs block on IO; the main looper advances only while idleUntil runs
        // it, with a limit of 20_000.
        val future: CompletableFuture<T> = GlobalScope.future(Dispatchers.IO) { block() }
        assertTrue("timed out", AppTestSupport.idleUntil(20_000) { future.isDone })
        // get rethrows a failure of block wrapped in ExecutionException.
        return future.get()
    }
}
