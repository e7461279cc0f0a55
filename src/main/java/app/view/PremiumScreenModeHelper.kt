package app.view

import android.view.View
import androidx.fragment.app.Fragment
import ixvelio.app.remove.R

/** Finds a screen's watermark container (DrawBitmapCoroutine, FragmentLambda). */
object PremiumScreenModeHelper {
    fun findWatermarkContainer(fragment: Fragment): View? = fragment.view?.findViewById(R.id.watermark_container)
}
