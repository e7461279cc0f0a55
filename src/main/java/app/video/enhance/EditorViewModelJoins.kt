package app.video.enhance

import android.content.Context
import android.net.Uri
import app.home2.ResultUnwrapper
import app.home.PremiumViewModel
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

// The editor view model's steps as its callers name them, each joined to the code that does it.

suspend fun ClearVideoScheduler.loadVideo(activity: VideoEnhancerEditorActivity, uri: Uri) = readVideoMetadataCoroutine(activity, uri)

suspend fun ClearVideoScheduler.trimVideo(activity: VideoEnhancerEditorActivity) = pickTrimmedVideoCoroutine(activity)

/** A view model's context (the app's, which Koin builds each one with). */
val PremiumViewModel.context: Context get() = ResultUnwrapper.getAppContext()

fun PremiumViewModel.copyUriToFile(uri: Uri): java.io.File? = CopyUriToFileAction(this, uri).run()

/** The API the enhance task view model calls (its repository's). */
val EnhanceVideoViewModel.apiService: app.auth2.ApiService get() = repository.apiService

/** The reward ad was not watched to its end: the loading shown for it goes. */
fun ClearVideoScheduler.onRewardNotEarned() = resetLoadingState()
