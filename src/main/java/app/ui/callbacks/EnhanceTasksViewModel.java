/*
 * View model for the enhance-video task list, adding an enhance task repository and its own ui
 * state flow to PremiumViewModel. Construction starts EnhanceTasksInitContinuation right away.
 * Clearing cancels any job held in job, then queues an EnhanceVideoClearWorker as a one-time
 * WorkManager request.
 */
package app.ui.callbacks;

import android.content.Context;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.billing.EnhanceTaskRepository;

import app.home.PremiumViewModel;

import androidx.work.OneTimeWorkRequest;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

import uistate.PremiumUiState;

import androidx.work.WorkManager;

import app.video.enhance.EditorViewModelJoinsKt;

public final class EnhanceTasksViewModel extends PremiumViewModel {
    public final EnhanceTaskRepository repository;
    /**
     * Null until assigned; onCleared cancels it only when set.
     */
    public Job job;
    public final MutableStateFlow uiState2;
    /**
     * Read-only view over uiState2 for observers; writes go through uiState2.
     */
    public final StateFlow uiStateFlow2;

    public EnhanceTasksViewModel(Context context, AppRepository appRepository, EnhanceTaskRepository repository, BillingManager billingManager, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        this.repository = repository;
        uiState2 = StateFlowKt.MutableStateFlow(PremiumUiState.EMPTY);
        uiStateFlow2 = FlowKt.asStateFlow(uiState2);
        CoroutineLauncher.launch(androidx.lifecycle.g1_2.i(this), null, null, new EnhanceTasksInitContinuation(this, null), 3);
    }

    @Override
    public final void onCleared() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // The clear worker is queued even when no job was held, one request per onCleared call.
        WorkManager.getInstance(EditorViewModelJoinsKt.getContext(this)).enqueue(new OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
    }
}
