/*
 * Hosts a demo editor in which most controls are locked. onCreate starts the view model's init
 * with the kind from the navigation arguments. onCreateView checks that the required views are
 * present and builds the binding. onViewCreated fixes the tool, switch and history buttons in set
 * states and leaves the remove button as the control that reaches the view model.
 * EditorStateCollector is then started for the view's lifetime, and onDestroyView releases both
 * the binding and any popup window.
 */
package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.internal.q0
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import removeobject.ButtonType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import velvavel.VelvaVelEditorArgs
import velvavel.VelvaVelEditorViewModel
import editor.ToolType
import viewbinding.SuperEraseEditorBinding
import ix.launchWithViewLifecycle
import app.eraser.EditorStateCollector

class VelvaVelEditorFragment : Fragment() {

    /**
     * Supplied by Koin; tied to this fragment, so it survives configuration changes as long as the
     * fragment does.
     */
    val viewModel by viewModel<VelvaVelEditorViewModel>()
    val args by navArgs<VelvaVelEditorArgs>()
    private var _binding: SuperEraseEditorBinding? = null
    /**
     * Not private, so code outside this class can assign it. onDestroyView dismisses whatever is
     * stored here and clears the reference.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Unlike _binding, this getter is not private. Reads fail with IllegalArgumentException
     * outside the window from onCreateView to onDestroyView.
     */
    val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editorViewModel = viewModel
        val kind = args.kind
        // init runs in viewModelScope rather than a view-bound scope, so it continues across view
        // recreation. Starting it in onCreate runs it once per fragment instance, before any view
        // exists.
        editorViewModel.viewModelScope.launch { editorViewModel.init(kind) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_super_erase_editor, container, false)
        // Binds the layout's views by hand; the id of the first missing view is reported
        var missingId = R.id.bottom_tools_view
        // missingId always names the view about to be looked up. For example, if tvSave is
        // missing, the NullPointerException message carries the resource name of R.id.tvSave.
        val bottomToolsView = q0.K(R.id.bottom_tools_view, view) as BottomToolsView?
        if (bottomToolsView != null) {
            missingId = R.id.btnRedo
            val btnRedo = q0.K(R.id.btnRedo, view) as ImageButton?
            if (btnRedo != null) {
                missingId = R.id.btnUndo
                val btnUndo = q0.K(R.id.btnUndo, view) as ImageButton?
                if (btnUndo != null) {
                    // The root is cast only after the first three views are found, so a root of
                    // another type fails here with ClassCastException.
                    val root = view as ConstraintLayout
                    missingId = R.id.imgBack
                    val imgBack = q0.K(R.id.imgBack, view) as ImageView?
                    if (imgBack != null) {
                        missingId = R.id.super_erase_switch_view
                        val velvaVelSwitchView =
                            q0.K(R.id.super_erase_switch_view, view) as VelvaVelSwitchView?
                        if (velvaVelSwitchView != null) {
                            missingId = R.id.tvSave
                            val tvSave = q0.K(R.id.tvSave, view) as SaveButton?
                            if (tvSave != null) {
                                missingId = R.id.vHeader
                                // vHeader only has to exist; it is not stored in the binding.
                                if ((q0.K(R.id.vHeader, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.vRemove
                                    val vRemove = q0.K(R.id.vRemove, view) as RemoveObjectButton?
                                    if (vRemove != null) {
                                        missingId = R.id.vSnapPad
                                        val vSnapPad = q0.K(R.id.vSnapPad, view) as IxveLioPadView?
                                        if (vSnapPad != null) {
                                            _binding = SuperEraseEditorBinding(
                                                root, bottomToolsView, btnRedo, btnUndo, imgBack,
                                                velvaVelSwitchView, tvSave, vRemove, vSnapPad
                                            )
                                            return binding.root as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // A popup still showing when the view goes away is dismissed, and the reference is cleared
        // so the next view starts without one.
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Undo and redo start disabled and the save button shows a counter of 3. The bottom bar is
        // fixed on the AUTO tool, and its touchable children are disabled one by one, because
        // disabling a parent view does not disable its children.
        super.onViewCreated(view, savedInstanceState)
        (binding.btnRedo as ImageButton).isEnabled = false
        (binding.btnUndo as ImageButton).isEnabled = false
        (binding.tvSave as SaveButton).setCounter(3)
        (binding.imgBack as ImageView).setOnClickListener { findNavController().popBackStack() }
        (binding.bottomToolsView as BottomToolsView).apply {
            selectTool(ToolType.AUTO)
            isEnabled = false
            isClickable = false
            // touchables lists the touchable descendants at this moment, so any child added later
            // is not disabled by this loop.
            touchables.forEach { it.isEnabled = false }
        }
        (binding.velvaVelSwitchView as VelvaVelSwitchView).apply {
            // The switch is shown checked, and its SwitchCompat is made non-clickable so the user
            // cannot turn it off on this screen.
            setVelvaVelChecked(true)
            (banner.asSwitch as SwitchCompat).isClickable = false
        }

        (binding.vRemove as RemoveObjectButton).apply {
            // Marked PRO; a tap asks the view model to run the removal, the one editing action
            // this screen leaves open.
            type = ButtonType.PRO
            setOnClickListener { viewModel.remove() }
        }
        (binding.vSnapPad as IxveLioPadView).apply {
            // Uses the same AUTO tool as the bottom bar so both show the same choice, and
            // setMaskClickable is called with false.
            setToolType(ToolType.AUTO)
            setMaskClickable(false)
        }
        // EditorStateCollector receives this fragment and starts only after every view above is
        // configured, so any state it applies finds the controls already in their fixed states.
        launchWithViewLifecycle { EditorStateCollector(this@VelvaVelEditorFragment).run() }
    }

}
