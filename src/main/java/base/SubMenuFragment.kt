package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.home.PremiumViewModel

/**
 * A page of an editor's sub menu (the insert-layer sheet's stock page): once its view is made, [setupViews] sets
 * its views up, then [setupObservers] starts observing its view model ([subMenuViewModel]) with the view's
 * lifecycle.
 */
abstract class SubMenuFragment : Fragment() {

    abstract fun subMenuViewModel(): PremiumViewModel

    open fun setupViews() {}

    /** Subclasses add their observers after this one's. */
    open fun setupObservers() {}

    /** The page takes the taps on its empty parts, so they don't reach what lies under the sheet. */
    fun prepareViews() {
        view?.isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }
}
