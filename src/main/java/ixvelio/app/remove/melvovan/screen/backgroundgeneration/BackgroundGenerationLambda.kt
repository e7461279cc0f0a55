/*
 * Routes one screen event to its handler, chosen by the action code fixed at construction: back
 * navigation, opening the resize sheet, receiving template categories, receiving the pro flag, or
 * picking a template. For opening the resize sheet, a fragment result listener is registered
 * before the sheet is shown, so the chosen aspect ratio comes back through ResizeResultListener.
 * Receiving categories feeds them to the controller and restarts a progress coroutine kept in the
 * activity's progressJob. Picking a template sends pro-only templates to the premium screen, and a
 * confirm dialog opens only when the background path passes the f_2.N check.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.firebase.analytics.FirebaseAnalyticsHolder

import ix.isAlwaysEnabled
import ix.orFalse

import com.bumptech.glide.f_2

import confirm.BackgroundGenerationConfirmDialogFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import listeners.ConfirmResultListener

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

import kotlin.math.max

/**
 * What p1 must be depends on action: a list of categories for 2, a Boolean for 3, and a Template
 * for any code other than 0 to 3; any other type throws ClassCastException at the cast.
 */
internal class BackgroundGenerationLambda(
    private val activity: BackgroundGenerationActivity,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val activity = activity

        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SNAP_BG_RESIZE_CLICK_RESIZE", Bundle())
                // The request key must match the one ResizeBottomSheetFragment uses in
                // setFragmentResult, and it is registered against the activity lifecycle.
                activity.supportFragmentManager
                    .setFragmentResultListener(
                        "ResizeBackgroundGenerationBottomSheetFragment",
                        activity,
                        ResizeResultListener(activity)
                    )
                ResizeBottomSheetFragment().apply {
                    originAspectRatio = activity.viewModel.aspectRatio
                }.show(activity.supportFragmentManager, null)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = p1 as List<MelvoVanHomeTemplateCategory>
                activity.controller.setItems(categories)
                // Only the first category drives the progress bar; with an empty list or null
                // items, no new job starts and any earlier job keeps running.
                val category = categories.firstOrNull()
                category?.items?.let { items ->
                    activity.progressJob?.cancel(null)
                    activity.progressJob = activity.lifecycleScope.launch { updateProgress(items, activity) }
                }
            }
            3 -> {
                activity.controller.setPro(p1 as Boolean)
            }
            else -> {
                val t = p1 as Template

                // A null requiredPro counts as false.
                if (t.requiredPro.orFalse() && !isAlwaysEnabled()) {
                    activity.openPremium()
                } else {
                    val path = t.background?.image?.path
                    // With a null path, or one that fails the check, nothing happens.
                    if (path != null && f_2.N(path)) {
                        activity.supportFragmentManager
                            .setFragmentResultListener(
                                "BackgroundGenerationConfirmDialogFragment", activity,
                                ConfirmResultListener(activity, t)
                            )
                        BackgroundGenerationConfirmDialogFragment().apply {
                            template = t
                        }.show(activity.supportFragmentManager, null)
                    }
                }
            }
        }

        return Unit
    }

    private suspend fun updateProgress(
        items: List<Template>,
        activity: BackgroundGenerationActivity
    ) {
        val numSteps = items.size
        // Counts the items whose background path passes f_2.N.
        val numDone =
            items
                .map { it.background?.image?.path }
                .filter { f_2.N(it) }
                .size
        // A null current list counts as empty, so all templates are counted.
        val numGenerated = activity.viewModel.allTemplates.value.size -
                (activity.viewModel.currentTemplates() ?: emptyList()).size
        activity.binding.progressBg.max = numSteps * 100
        // Each step is worth 100 units; for example, 4 items with 1 done give max 400 and progress
        // 100. With none done, progress is 1, so a sliver still shows.
        activity.binding.progressBg.progress = max(1, numDone * 100)
        activity.binding.tvProgressLoading.text = "$numDone/$numSteps"
        activity.binding.layoutProgress.visibility = if (numDone != numSteps) View.VISIBLE else View.GONE
        activity.controller.setNumGenMore(numGenerated)
        // Generate-more shows only once every item is done and at least one template lies outside
        // the current list.
        activity.controller.setShowGenMore(numDone == numSteps && numGenerated != 0)

        if (numDone == numSteps) return
        // Advance the bar slowly while the remaining backgrounds are generated
        repeat(99) {
            delay(50)
            activity.binding.progressBg.progress = activity.binding.progressBg.progress + 1
        }
    }
}
