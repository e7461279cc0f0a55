package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.OpenEditorWithImageCoroutine
import kotlinx.coroutines.launch

/** The confirm dialog's answer on background generation: [template] opens in the layer editor with its background. */
class ConfirmResultListener(private val activity: BackgroundGenerationActivity, private val template: Template) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.lifecycleScope.launch { OpenEditorWithImageCoroutine(activity, template).run() }
    }
}
