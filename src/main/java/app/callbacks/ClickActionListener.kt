/*
 * Routes every click through one listener: the constructor stores an untyped target and an
 * actionId, and onClick uses the id to pick a branch. Each branch casts the target to the type
 * that branch needs and then either calls a method on it or changes its state. Most branches make
 * a single call. A few do more: the text-field branches, the select-all toggle, the player
 * track-selection branches and the layout refresh. The target and the id must be built as a
 * matching pair, because nothing checks them until the click happens.
 */
package app.callbacks

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.widget.SwitchCompat
import q5.c0_2 as r0 // media3 BasePlayer (ExoPlayerImpl's base), not the app's executor base androidx.core.app.r0
import androidx.lifecycle.viewModelScope

import com.facebook.internal.x0_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.inmobi.media.c7_2
import com.inmobi.media.p4
import com.inmobi.media.p8_2

import i7.f_2
import i7.w_2

import kotlinx.coroutines.launch

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.LayoutMenuView
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController
import app.dialog.ErrorDialog
import removeobject.VelvaVelUnlockDialog
import app.dialog.ViewClickHandler
import collage.PhotoCollageMenuCallbacks as LayoutMenuCallback
import graphic.GraphicItemView

/**
 * A target whose type does not match its actionId only fails when the view is clicked, with a
 * ClassCastException thrown from the cast in that branch.
 */
class ClickActionListener(val target: Any, val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0 to 28 have their own branches. Any other value, negative ones included, falls to
        // the last branch, which treats the target as an AddTextController.
        when (actionId) {
            0 -> c7_2.a(target as c7_2, view)
            1 -> p4.a(target as p4, view)
            2 -> p8_2.a(target as p8_2, view)
            3 -> (target as x0_2).cancel()
            4 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                // When field i is null, the click does nothing: the text is not cleared and q is
                // not called.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            5 -> (target as com.google.android.material.textfield.i_2).u()
            6 -> {
                // toggles password visibility while keeping the cursor position
                val delegate = target as com.google.android.material.textfield.t_2
                val editText = delegate.f
                if (editText != null) {
                    // The end of the selection is read before the transformation method is
                    // swapped, because changing it can move the cursor. The position is restored
                    // afterwards.
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.f
                    // Only a PasswordTransformationMethod is swapped to null, which shows plain
                    // text. Any other state, null included, gets the password mask.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is negative when the field has no selection, so restoring the
                    // cursor is skipped in that case.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            7 -> ClothController.onItemClick(target as ClothController, view)
            8 -> {
                // selects every detected object, or deselects all if all are already selected
                val toolView = target as AutoAiToolView
                val objects = toolView.objectAdapter.currentObjects()
                val maskIds = objects.map { it.requiredMaskId }
                // all returns true for an empty list. With no objects, the branch below runs the
                // deselect path and reports false to onSelectAllChanged.
                val allSelected = objects.all { it.isSelected }
                val adapter = toolView.objectAdapter
                if (allSelected) {
                    // Only the ids of the current objects are removed, so other ids held in
                    // selectedMaskIds stay selected.
                    adapter.selectedMaskIds.removeAll(adapter.currentObjects().map { it.requiredMaskId }.toSet())
                    adapter.currentObjects().forEach { it.isSelected = false }
                    adapter.notifyDataSetChanged()
                    Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_DESELECT_ALL", Bundle())
                } else {
                    adapter.selectedMaskIds.addAll(maskIds)
                    adapter.currentObjects().forEach { it.isSelected = true }
                    adapter.notifyDataSetChanged()
                    Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_SELECT_ALL", Bundle())
                }
                // The new state is the opposite of the old one. For example, two of three objects
                // selected gives allSelected false, so all three ids are sent with true.
                toolView.onSelectAllChanged?.invoke(maskIds, !allSelected)
                toolView.updateSelectAllButton()
            }
            9 -> (target as EditorBottomBar).listener?.onActionClick()
            // The function's return value is discarded.
            10 -> (target as Function0<*>).invoke()
            11 -> ((target as VelvaVelSwitchView).binding.switchButton as SwitchCompat).performClick()
            12 -> (target as SnapLayerImageView).setLayerSelected(true)
            13 -> {
                val graphic = target as GraphicItemView
                val listener = graphic.listener
                // With no listener, nothing happens. A listener that is present must be an
                // EditorGraphicView, or the cast throws.
                if (listener != null) {
                    (listener as EditorGraphicView).onGraphicClick(graphic)
                }
            }
            14 -> i7.r_2.a(target as i7.r_2)
            15 -> {
                // resets the track selection to automatic
                val controlView = (target as f_2).g
                val player = controlView.h0
                // The popup k stays open unless h0 is non-null and u0(29) returns true.
                if (player != null && (player as r0).u0(29)) {
                    val parameters = (controlView.h0 as q5.c0_2).a1()
                    val currentPlayer = controlView.h0
                    // The builder starts from a copy of the current parameters. After a(1) and
                    // e(1), a6.j builds the result and n1 applies it. Entry 1 of controlView.f.e
                    // then gets the auto label before k is dismissed.
                    val builder = a6.i_2(parameters)
                    builder.a(1)
                    builder.e(1)
                    val newParameters = a6.j(builder)
                    (currentPlayer as q5.c0_2).n1(newParameters)
                    val autoText = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.e[1] = autoText
                    controlView.k.dismiss()
                }
            }
            16 -> {
                val holder = target as i7.l_2
                val position = holder.adapterPosition
                val controlView = holder.e
                val anchor = controlView.z
                // Positions 0 and 1 open controlView.g or controlView.i at anchor z. Any other
                // position dismisses k.
                if (position == 0) {
                    controlView.e(controlView.g, anchor)
                } else if (position == 1) {
                    controlView.e(controlView.i, anchor)
                } else {
                    controlView.k.dismiss()
                }
            }
            17 -> {
                val controlView = (target as f_2).g
                val player = controlView.h0
                // This uses the same guard as branch 15. It differs only in the builder changes,
                // a(3) and u = -3, and it updates no label before dismissing k.
                if (player != null && (player as r0).u0(29)) {
                    val parameters = (controlView.h0 as q5.c0_2).a1()
                    val currentPlayer = controlView.h0
                    val builder = a6.i_2(parameters)
                    builder.a(3)
                    builder.u = -3
                    val newParameters = a6.j(builder)
                    (currentPlayer as q5.c0_2).n1(newParameters)
                    controlView.k.dismiss()
                }
            }
            18 -> {
                val manager = target as w_2
                // g() runs on every click. Animation q or r starts only for the show or hide
                // overflow button, and other view ids run g() alone.
                manager.g()
                if (view.id == R.id.exo_overflow_show) {
                    manager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    manager.r.start()
                }
            }
            19 -> ((target as EditBackgroundView).binding.layerImageView as SnapLayerImageView).setLayerSelected(false)
            20 -> (target as ErrorDialog).dismiss()
            21 -> (target as PopupWindow).dismiss()
            22 -> (target as DeveloperActivity).finish()
            23 -> (target as ViewClickHandler).invoke(view)
            24 -> (target as VelvaVelUnlockDialog).dismissAllowingStateLoss()
            25 -> (target as EditorGraphicView).clearSelection()
            26 -> {
               (target as TemplateMenuLoadingView).listener?.onRetryClick()
            }
            27 -> {
                val listener = (target as LayoutMenuView).callbacks
                if (listener != null) {
                    val viewModel = (listener as LayoutMenuCallback).screen.viewModel
                    // refreshLayouts runs in viewModelScope, so it is cancelled if the view model
                    // is cleared. A null callbacks does nothing.
                    viewModel.viewModelScope.launch { viewModel.refreshLayouts() }
                }
            }
            28 -> BackgroundGenerationController.onItemClick(target as BackgroundGenerationController, view)
            else -> AddTextController.onItemClick(target as AddTextController, view)
        }
    }
}
