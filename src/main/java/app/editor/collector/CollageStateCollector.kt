/*
 * Collects the collage screen's flows and pushes each value to the activity, with kind choosing
 * the flow: 0 for template UI state, 1 for collage cell data, and anything else for save state.
 * emit casts each value to the type its kind expects, so a collector must be paired with the
 * matching flow or the cast throws. getFunctionDelegate returns a reference to the activity method
 * that matches the kind. equals and hashCode both go through that reference, so collectors compare
 * by it rather than by identity.
 */
package app.editor.collector

import app.home.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import collage.CollageItemData
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import collage.TemplatesUiState
import app.editor.collector.SaveFailureState as SaveLoading
import app.editor.collector.SaveIdleState as SaveIdle
import app.editor.collector.SaveLoadingState as SaveMessage
import app.editor.collector.SaveSuccessState as SaveSuccess

class CollageStateCollector(
    private val activity: PhotoCollageActivity,
    private val kind: Int,
) : FlowCollector<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        when (this.kind) {
            0 -> AdaptedFunctionReference(
                2,
                this.activity,
                PhotoCollageActivity::class.java,
                "updateTemplateList",
                "updateTemplateList(Lsnapedit/app/remove/screen/photocollage/PhotoCollageViewModel\$TemplateUiState;)V",
                4
            )
            1 -> AdaptedFunctionReference(
                2,
                this.activity,
                PhotoCollageActivity::class.java,
                "updateCollageCanvasView",
                "updateCollageCanvasView(Ljava/util/List;)V",
                4
            )
            else -> AdaptedFunctionReference(
                2,
                this.activity,
                PhotoCollageActivity::class.java,
                "handleSaveImage",
                "handleSaveImage(Lsnapedit/app/remove/screen/photocollage/PhotoCollageViewModel\$SaveUiState;)V",
                4
            )
        }

    override suspend fun emit(value: Any) {
        when (this.kind) {
            0 -> {
                val state = value as TemplatesUiState
                this.activity.binding.bottomMenu.layoutMenu.setTemplateUiState(state)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                this.activity.binding.canvasView.setCollageData(value as List<CollageItemData>)
            }

            else -> {
                // The SaveLoading and SaveSuccess branches dismiss the dialog and then set the
                // state back to idle. A repeated delivery of that state then finds idle and does
                // nothing.
                val state = value as SaveState
                val activity = this.activity
                when (state) {
                    is SaveLoading -> {
                        activity.dismissLoadingDialog()
                        activity.viewModel.setSaveState(SaveIdle)
                    }

                    SaveIdle -> Unit

                    // Shows the loading dialog with an empty title and leaves the state unchanged
                    // until the view model moves it on.
                    SaveMessage -> activity.showLoadingWithTitle("")

                    is SaveSuccess -> {
                        activity.dismissLoadingDialog()
                        // The result is shown together with a PassportSelection built from kind 0,
                        // the activity and this same state.
                        activity.showSaveImageResult(
                            state.result,
                            PassportSelection(0, activity, state)
                        )
                        activity.viewModel.setSaveState(SaveIdle)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
