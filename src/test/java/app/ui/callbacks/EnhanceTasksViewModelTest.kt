/*
 * Gets EnhanceTasksViewModel and EnhanceTaskRepository from the same Koin context. It checks that
 * uiStateFlow2 goes from EMPTY to LOADED after one task is saved through the repository.
 */
package app.ui.callbacks

import app.billing.EnhanceTaskRepository
import app.billing.saveTask
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import uistate.PremiumUiState

/** The video enhance task list's view model, as Koin builds it: its state follows the stored tasks. */
@RunWith(RobolectricTestRunner::class)
class EnhanceTasksViewModelTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun stateFollowsTheStoredTasks() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<EnhanceTasksViewModel>()
        // It must be EMPTY first, so a later LOADED can only come from the save below.
        assertTrue(AppTestSupport.idleUntil { viewModel.uiStateFlow2.value == PremiumUiState.EMPTY })
        // Saved on the IO dispatcher and blocked on, so the write has finished before the wait for
        // LOADED begins.
        runBlocking(Dispatchers.IO) { koin.get<EnhanceTaskRepository>().saveTask(EnhanceVideoTask(taskId = "t-list")) }
        assertTrue(AppTestSupport.idleUntil { viewModel.uiStateFlow2.value == PremiumUiState.LOADED })
    }
}
