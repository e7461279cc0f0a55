/*
 * Shows a bottom sheet for choosing a tier. Tier taps, the debounced Continue press and each tier
 * state from the view model all go to the ServiceSheetHost listener. That listener comes from the
 * host context in onAttach, or is set directly. On view creation the sheet logs an analytics
 * launch event tagged with the service passed in arguments, then collects tier states for as long
 * as the view lives.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.remove.support.ServiceSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ix.launchWithViewLifecycle
import extensions.setDebouncedClickListener

class ServicePickerSheet : BottomSheetDialogFragment() {

  private val binding by lazy { ServiceSheetBinding.inflate(layoutInflater) }

  internal val viewModel: TierViewModel by viewModel()

  var listener: ServiceSheetHost? = null

  fun getService(): String {
    // An empty string is returned when no service argument was given.
    return arguments?.getString("BUNDLE_SERVICE") ?: ""
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement ServiceSheetHost leaves any listener already set in place.
    if (context is ServiceSheetHost) {
      listener = context
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.tabStandard.setOnClickListener { listener?.onTierSelected(Tier.STANDARD) }
    // The premium tab maps to the HD tier.
    binding.tabPremium.setOnClickListener { listener?.onTierSelected(Tier.HD) }

    binding.btnContinue.setDebouncedClickListener { listener?.onContinue() }
    val service = getService()
    val params = Bundle()
    params.putString("session_id", "")
    params.putString("image_id", "")
    params.putAll(bundleOf("service_mode" to service))
    // The event carries empty session and image ids, along with the service mode.
    FirebaseAnalyticsHolder.get().logEvent("POPUP_SELECT_TIER_LAUNCH", params)
    // Collection is tied to the view lifecycle, so it stops when the sheet's view is destroyed.
    launchWithViewLifecycle { collectTiers() }
  }

}
