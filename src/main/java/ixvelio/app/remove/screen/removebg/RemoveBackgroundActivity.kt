package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import androidx.core.os.bundleOf
import app.home.BaseActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Remove background: hosts the flow's steps on the photo of the intent's data (the picked photo),
 * starting with the cut-out editor. The steps share the activity's RemoveBgViewModel.
 */
class RemoveBackgroundActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
        // A recreated activity finds its steps restored by the fragment manager.
        if (savedInstanceState == null) {
            val editor = RemoveBackgroundMainEditorFragment()
            editor.arguments = bundleOf("uri" to intent.data)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, editor)
                .commit()
        }
    }
}
