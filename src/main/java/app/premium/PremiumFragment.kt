package app.premium

import base.BaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium sheet whose close, terms and restore taps FragmentClickListener handles (the app's missing
 * class, written from that caller): a bottom sheet with the premium view model.
 */
open class PremiumFragment : BaseBottomSheetDialog() {

    val viewModel: PremiumViewModel by viewModel()
}
