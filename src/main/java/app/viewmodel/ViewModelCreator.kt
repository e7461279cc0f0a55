package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.home.PremiumViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Lazy view-model lookups from the DI graph, by [kind]: 8 (the only kind the tree makes), a fragment's PremiumViewModel (BaseFragment),
 * kept in the store of the owner [ownerProducer] gives.
 */
class ViewModelCreator(private val kind: Int, private val fragment: Fragment, private val ownerProducer: () -> Any?) : () -> PremiumViewModel {
    override fun invoke(): PremiumViewModel =
        fragment.getViewModel<PremiumViewModel>(ownerProducer = { ownerProducer() as ViewModelStoreOwner })
}
