/*
 * Handles results of activities launched from the collage screen, choosing its branch by kind. For
 * kind 0, a returned image URI is written into the currently selected collage slot and an undo
 * snapshot is taken. For any other kind, a successful result tells the activity that the save
 * finished. A result that is not RESULT_OK, has no URI, or arrives with no slot selected changes
 * nothing.
 */
package app.editor.collector

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class ActivityResultHandler(
    private val activity: PhotoCollageActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = this.activity
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null && intent.data != null) {
                        val viewModel = activity.viewModel
                        val data = intent.data!!

                        val stateFlow = viewModel.editorState
                        val selectedSlot = stateFlow.value.selectedItem
                        if (selectedSlot != null) {
                            val slotId = selectedSlot.id
                            val currentItems = stateFlow.value.transforms

                            // Put the picked image into the selected slot, keeping the slot's other settings
                            val existing = currentItems.firstOrNull { it.id == slotId }
                            // An existing item only has its uri swapped, so its other settings
                            // stay. A missing one is created with the slot id and the picked uri.
                            val updated = (existing ?: CollageItem(id = slotId, uri = data)).copy(uri = data)

                            val list = currentItems.toMutableList()
                            val index = list.indexOfFirst { it.id == slotId }
                            // If the slot's item sits at index 2, it is replaced in place there.
                            // If no item has that id, the new item is appended at the end.
                            if (index != -1) list[index] = updated else list.add(updated)

                            while (true) {
                                val state = stateFlow.value
                                if (stateFlow.compareAndSet(state, state.copy(transforms = list))) break
                            }
                            viewModel.saveUndoState()
                            return
                        }
                    }
                    return
                }
                return
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.onSaveComplete()
                }
                return
            }
        }
    }
}
