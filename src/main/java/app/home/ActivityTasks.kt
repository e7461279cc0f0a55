package app.home

import kotlinx.coroutines.CoroutineScope

// BaseActivity.onCreate's follow-up steps. The tree keeps only their names (R8 lambdas with no
// counterpart in the tree), so each does what can be established and no more.

/**
 * Runs when the version config is not there yet. It comes from Remote Config, which this step
 * can't hurry: the version check runs again on the next create.
 */
class NetworkRequestRunner(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Runs when the installed version needs no update popup: nothing to show. */
class UpToDateTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Runs after onInitData, once onCreate has returned; screens do their work in onInitData. */
class PostDataInitTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * Runs after onInitViews, once onCreate has returned: the screen's watermark (if its layout has one) opens the
 * remove-watermark sheet when tapped and shows while the watermark is on (DelayedViewCoroutine).
 */
class PostViewInitTask(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.DelayedViewCoroutine()
}
