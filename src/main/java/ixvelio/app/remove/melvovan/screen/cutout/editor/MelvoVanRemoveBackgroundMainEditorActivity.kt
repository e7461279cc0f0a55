/*
 * Screen for touching up a background-removal result: the original and mask bitmaps from the
 * launching intent go into the view model's state, and the brush view redraws from that state
 * whenever it changes. Controls (erase/restore tabs, size slider, undo/redo,
 * hold-to-show-original) write to the view model, which answers through editorState and a separate
 * command flow that carries snapshots, canvas sizes and stroke widths. Undo history is split
 * between the brush view's own stacks and the view model's history manager, and both are checked
 * when enabling buttons or confirming a back press.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.home.BaseActivity
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import app.remove.support.MelvoVanRemoveBackgroundBinding as RemoveBackgroundMainEditorBinding
import app.remove.support.TabItemBinding
import editor.BrushMode
import editor.EditorCommand
import editor.MainEditorUiModel
import editor.UndoRedoState
import imaging.decodeBitmap
import java.util.Stack
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ix.launchWithLifecycle
import base.showDefaultDialog
import app.editor2.*

class MelvoVanRemoveBackgroundMainEditorActivity : BaseActivity() {

    companion object {
        /** Read by EditorClickListener before each action (the class's static start). */
        const val DEFAULT_INDEX = 0
    }

    // ViewBindingFactory kind 9 makes this binding (MelvoVanRemoveBackgroundBinding.inflate runs that case).
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RemoveBackgroundMainEditorBinding.inflate(layoutInflater)
    }

    override val viewModel: EditorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the extra is absent, the state keeps whatever bitmaps it already had.
        intent.getParcelableExtra<RemovedImageData?>("data")?.let {
            val originPath = it.originUri.path.orEmpty()
            val originBitmap = decodeBitmap(originPath)
            val maskPath = it.maskUri.path.orEmpty()
            val maskBitmap = decodeBitmap(maskPath)
            viewModel.editorState.update { state ->
                state.copy(
                    originBitmap = originBitmap,
                    maskBitmap = maskBitmap,
                    editingBitmapPath = originPath,
                    maskBitmapPath = maskPath
                )
            }
        }
        binding.toolbar.setOnClickListener { onBackPressed() }
        // Returning true consumes every event, so the checkbox never toggles; the original shows
        // only while a finger is down, and ACTION_CANCEL hides it again if the gesture is taken
        // away.
        binding.cbShowOriginal.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.rbEditor.showEditingBitmap()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.rbEditor.hideEditingBitmap()
            }
            true
        }

        binding.btnRedo.setOnClickListener { viewModel.redo() }
        binding.btnUndo.setOnClickListener { viewModel.undo() }
        // Falls back to fresh empty stacks when the view model holds none, so the brush view
        // always has stacks to push onto.
        binding.rbEditor.setStacks(
            viewModel.undoStack ?: Stack(),
            viewModel.redoStack ?: Stack()
        )
        // Runs once before any state arrives, so the buttons match the stacks just handed to the
        // view.
        updateUndoRedoButtons()
        // Tab positions matter: position 0 is erase and 1 is restore, matching the mapping in
        // onTabSelected below.
        binding.tabBrushMode.getTabAt(0)?.let {
            val title = getString(R.string.remove_background_subtitle_erase)
            val tabView = TabItemBinding.inflate(LayoutInflater.from(this)).root
            tabView.text = title
            tabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eraser, 0, 0, 0)
            it.customView = tabView
        }

        binding.tabBrushMode.getTabAt(1)?.let {
            val title = getString(R.string.remove_background_subtitle_restore)
            val tabView = TabItemBinding.inflate(LayoutInflater.from(this)).root
            tabView.text = title
            tabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_revert, 0, 0, 0)
            it.customView = tabView
        }
        binding.tabBrushMode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any position other than 0, including a null tab, maps to RESTORE.
                viewModel.setBrushMode(
                    when (tab?.position) {
                        0 -> BrushMode.ERASE
                        else -> BrushMode.RESTORE
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })


        // The brush mode's ordinal is used as the tab index, so the order of BrushMode entries
        // must match the tab order; since the listener is already attached, selecting a tab that
        // is not already selected writes the mode back to the view model.
        binding.tabBrushMode.getTabAt((viewModel.editorState.value as MainEditorUiModel).brushMode.ordinal)
            ?.select()

        binding.sliderBrushSize.apply {
            // Only drags by the user change the view model's brush size, while the alert view
            // follows every value change, including programmatic ones.
            addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setBrushSize(value)
                }
                binding.sliderAlertView.onSliderChange(value, fromUser)
            }
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    binding.sliderAlertView.show()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    binding.sliderAlertView.hide()
                }
            })
        }

        binding.imageContainer.visibility = View.GONE
        // Each stroke change re-checks undo/redo availability.
        binding.rbEditor.setOnBrushChangeListener { updateUndoRedoButtons() }
        binding.rbEditor.setMiniMapView(binding.minimapContainer)

        binding.btnDone.setOnClickListener {
        }
        // Collected only while STARTED; each emission pushes both bitmaps and the brush mode into
        // the view and refreshes the buttons.
        launchWithLifecycle {
            viewModel.editorState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    binding.rbEditor.setBitmaps(
                        editing = state.originBitmap,
                        mask = state.maskBitmap
                    )
                    // Cut to build early: StateCallbackAdapter kind 18's brush (setBrushMode(s.brushMode)); that case stays cut (it names editorView / fillButton this screen lacks).
                    binding.rbEditor.setBrushMode(state.brushMode)
                    updateUndoRedoButtons()
                }
        }

        // Commands are one-off actions kept apart from state; the stroke width comes as a slider
        // value and is converted to pixels by the view model before reaching the brush view.
        launchWithLifecycle {
            viewModel.commandFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is EditorCommand.ApplySnapshot -> applySnapshot(event.snapshot)
                        is EditorCommand.ResizeCanvas -> resizeCanvas(event.size)
                        is EditorCommand.UpdateStrokeWidth ->
                            binding.rbEditor.brushWidth = viewModel.getBrushSizePixels(event.width)
                    }
                }
        }
    }

    // The view model takes the snapshot's paths and mask first, then the brush view adopts the
    // snapshot's stacks so its local history matches the restored image.
    fun applySnapshot(snapshot: UndoRedoState) {
        viewModel.restoreSnapshot(snapshot.editingBitmapPath, snapshot.maskBitmapPath, snapshot.maskBitmap)
        binding.rbEditor.setStacks(snapshot.undoStack, snapshot.redoStack)
    }

    // The container is made square: a size of 800 gives an 800 by 800 pixel container, and the
    // brush view's canvas gets the same size.
    fun resizeCanvas(size: Int) {
        val container = binding.imageContainer
        container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = size
            height = size
        }
        binding.rbEditor.setCanvasSize(size)
    }

    // Redo is enabled when the brush view reports edits or the history manager holds redo states;
    // undo is enabled when the brush view has undo strokes or the manager has undo states. The
    // cast throws if the inner view is not a BrushImageView.
    fun updateUndoRedoButtons() {
        binding.btnRedo.isEnabled =
            binding.rbEditor.hasEdits() || viewModel.historyManager.hasRedoStates()
        binding.btnUndo.isEnabled =
            (binding.rbEditor.binding.brushImageView as BrushImageView).undoStrokes.isNotEmpty() ||
                viewModel.historyManager.hasUndoStates()
    }

    override fun onBackPressed() {
        // With pending edits or redo states, leaving needs confirmation: the left button finishes
        // and the right one just closes the dialog.
        if (binding.rbEditor.hasEdits() || viewModel.historyManager.hasRedoStates()) {
            showDefaultDialog(
                message = getString(R.string.popup_back_body),
                doOnLeftClick = {
                    finish()
                },
                doOnRightClick = {}
            )
        } else {
            finish()
        }
        // Logged on every back press, whichever branch ran and whether or not the user then
        // leaves.
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }
}
