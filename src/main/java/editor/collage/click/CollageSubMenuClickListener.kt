/*
 * Handles taps in the photo collage sub-menu, with the action code fixed at construction choosing
 * the branch. Every branch runs only when the sub-menu view has callbacks, casting them to
 * PhotoCollageHost to reach the hosting activity, its binding and its view model. Done and replace
 * log Firebase analytics events; adjust and filter fill an overlay menu and make it visible;
 * rotate and the two flips copy the selected item with one field changed, pass it to updateItem
 * and then save an undo state.
 */
package editor.collage.click

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.editor.collector.PhotoCollageHost
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.media.MediaType
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageSubMenuView
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import visibility.ViewVisibilityUtil

// Actions: 0 done, 1 replace, 2 adjust, 3 filter, 4 rotate, 5 flip horizontal, otherwise flip vertical.
internal class CollageSubMenuClickListener(
    private val view: PhotoCollageSubMenuView,
    private val action: Int
) : View.OnClickListener {

  /**
   * When callbacks is null a tap does nothing; a host that is not a PhotoCollageHost throws
   * ClassCastException.
   */
  override fun onClick(clickedView: View?) {
    when (action) {
      0 -> {
        view.callbacks?.let { callbacks ->
          (callbacks as PhotoCollageHost).activity.binding.canvasView.resetDragState()
          val bundle = Bundle()
          Firebase.analytics.logEvent("COLLAGE_FRAME_CLICK_DONE", bundle)
        }
      }

      1 -> {
        view.callbacks?.let { callbacks ->
          val activity = (callbacks as PhotoCollageHost).activity
          // Replace opens the picker for a single photo; the picked result comes back through
          // pickPhotoLauncher, not through this listener.
          val config = RenraLixConfig(
            "photo_collage",
            MediaType.PHOTO,
            SelectionType.Single,
            true,
            true,
          )
          val intent = Intent(activity, RenraLixActivity::class.java)
          intent.putExtra("config", config)
          // The null is cast to Parcelable so the Parcelable overload of putExtra is chosen for
          // the template extra.
          intent.putExtra("template", null as Parcelable?)
          activity.pickPhotoLauncher.launch(intent)
          val bundle = Bundle()
          Firebase.analytics.logEvent("COLLAGE_FRAME_CLICK_REPLACE", bundle)
        }
      }

      2 -> {
        view.callbacks?.let { callbacks ->
          val host = callbacks as PhotoCollageHost
          val adjustOptions = android.support.v4.media.session.c_2.c()
          val activity = host.activity
          val selectedItem = activity.viewModel.getSelectedItem()
          val adjustMenuView = activity.binding.adjustLayout.adjustMenuView
          // The option list is installed first; setAdjust runs only when a selected item with a
          // non-null adjust state exists.
          adjustMenuView.setAdjusts(adjustOptions)
          selectedItem?.adjustState?.let { adjustState ->
            adjustMenuView.setAdjust(adjustState)
          }
          ViewVisibilityUtil.setVisible(activity.binding.adjustLayout, true)
        }
      }

      3 -> {
        view.callbacks?.let { callbacks ->
          val activity = (callbacks as PhotoCollageHost).activity
          val filterMenuView = activity.binding.filterLayout.filterMenuView
          // A null filter is passed when nothing is selected or the selected item has no filter
          // state.
          filterMenuView.setSelectedFilter(
            activity.viewModel.getSelectedItem()?.filterState?.filterItem
          )
          filterMenuView.setFilterTabs(
            activity.viewModel.filterDataList.value
          )
          ViewVisibilityUtil.setVisible(activity.binding.filterLayout, true)
        }
      }

      4 -> {
        view.callbacks?.let { callbacks ->
          (callbacks as PhotoCollageHost).activity.viewModel.apply {
              // Rotation grows by 90 per tap and is not wrapped, e.g. 270 becomes 360, then 450.
              getSelectedItem()?.let { item ->
                  updateItem(item.copy(rotation = item.rotation + 90))
                  // saveUndoState runs after updateItem, and neither runs when no item is
                  // selected.
                  saveUndoState()
              }
          }
        }
      }

      5 -> {
        view.callbacks?.let { callbacks ->
          (callbacks as PhotoCollageHost).activity.viewModel.apply {
              getSelectedItem()?.let { item ->
                  updateItem(item.copy(isFlippedHorizontal = !item.isFlippedHorizontal))
                  saveUndoState()
              }
          }
        }
      }

      else -> {
        // Any action code other than 0 to 5 lands here and flips vertically.
        view.callbacks?.let { callbacks ->
          (callbacks as PhotoCollageHost).activity.viewModel.apply {
              getSelectedItem()?.let { item ->
                  updateItem(item.copy(isFlippedVertical = !item.isFlippedVertical))
                  saveUndoState()
              }
          }
        }
      }
    }
  }
}
