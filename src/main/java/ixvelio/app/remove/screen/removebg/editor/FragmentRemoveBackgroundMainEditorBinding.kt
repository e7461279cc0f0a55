/*
 * Inflates fragment_remove_background_main_editor and collects the views the cut-out editor step
 * uses into one holder, so the fragment reads them as fields. The companion's inflate is the only
 * place shown that builds it, and the fragment calls it in onCreateView.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/** The views of fragment_remove_background_main_editor that the cut-out editor step uses. */
class FragmentRemoveBackgroundMainEditorBinding(
    val root: FrameLayout,
    val editorView: RemoveBackgroundEditorView,
    val blockView: View,
    val btnRetry: View,
    val btnCrop: View,
    val tabBrushMode: TabLayout,
    val bottomBar: EditorBottomBar,
) {
    companion object {
        /**
         * The parent only supplies layout params; attachToRoot is false, so onCreateView returns
         * the root and the fragment attaches it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentRemoveBackgroundMainEditorBinding {
            // The layout's top-level view must be a FrameLayout, or this cast throws.
            val root = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false) as FrameLayout
            // The arguments follow the constructor's order, and each id is looked up once under
            // the root.
            return FragmentRemoveBackgroundMainEditorBinding(
                root,
                root.findViewById(R.id.editorView),
                root.findViewById(R.id.blockView),
                root.findViewById(R.id.btnRetry),
                root.findViewById(R.id.btnCrop),
                root.findViewById(R.id.tabBrushMode),
                root.findViewById(R.id.bottom_bar),
            )
        }
    }
}
