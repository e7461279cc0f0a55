package app.enhance

import android.view.View
import android.view.ViewStub
import ix.putBooleanPref
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * The enhance screen's slider tutorial, once inflated from its stub: kept as the activity's tutorialBinding,
 * marked shown (it comes once) and closed by a tap.
 */
class TutorialInflateListener(private val activity: EnhanceImageActivity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        activity.tutorialBinding = inflated
        IxveLioApplication.instance.putBooleanPref("SHOWN_ENHANCE_SLIDER_TUTORIAL", true)
        IxveLioApplication.instance.putBooleanPref("SHOWN_ENHANCE_MODELS_TUTORIAL", true)
        inflated.setOnClickListener { it.visibility = View.GONE }
    }
}
