/*
 * Shows the unedited photo while a compare button is held and the edited result again once it is
 * released, for the three screens that kind selects. Every branch returns true, so the listener
 * consumes the whole gesture.
 */
package com.google.android.material.textfield

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * R8 merged the app's compare-button touch listeners here, told apart by kind (5 remove object,
 * 6 the main editor, 10 AI art, the else). Held down, the photo as it was shows;
 * let go, the result again.
 */
class g_2(val target: Any, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // target must be the activity that kind names; any other pairing fails at the cast.
        when (kind) {
            5 -> {
                val pad = (target as RemoveObjectActivity).binding.maskView
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> pad.showOriginal(true)
                    // CANCEL counts as UP, so an interrupted press (for example one a parent view
                    // takes over) still brings the result back.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pad.showOriginal(false)
                }
                return true
            }
            6 -> {
                val activity = target as MainEditorActivity
                val canvas = activity.binding.canvasView
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // On each press the original is set again from the view model's uri,
                        // before the canvas switches to showing it.
                        canvas.setOriginalImage(activity.viewModel.requireUri())
                        canvas.showOriginal(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> canvas.showOriginal(false)
                }
                return true
            }
            else -> {
                val activity = target as AiArtActivity
                val state = activity.editorViewModel.uiState.value
                // With no result yet there is nothing to compare, so the touch is consumed and
                // nothing is loaded.
                val result = state.result ?: return true
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> activity.loadImage(state.originalPath)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.loadImage(result.animeImagePath)
                }
                return true
            }
        }
    }
}
