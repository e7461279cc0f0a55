package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What BaseActivity collects while it is STARTED (collectOnStart restarts it): the view model's
 * ui state, shown as loading dialogs.
 */
fun CoroutineScope.startedBlock(activity: BaseActivity) {
    launch { activity.collectErrors() }
}
