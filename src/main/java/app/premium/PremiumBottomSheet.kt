/*
 * Shows the premium offer as a bottom sheet. Creating the fragment starts a plan refresh and a
 * purchase restore on the view model. The view is inflated from a layout whose listed children
 * must all exist. Once the view is created, the sheet wires the title, the close action, a
 * four-image banner list and click handlers. It then shows the selected plan's price from
 * plansState.
 */
package app.premium

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.q0
import com.google.android.material.datepicker.c_2
import ix.addOnLayoutListener
import ix.launchWithViewLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import sheet.ActionSheetDialog
import base.BaseBottomSheetDialog
import ixvelio.app.remove.R
import app.helpers.AppHelpers.Companion.spanWithAiIcon
import extensions.setDebouncedClickListener

class PremiumBottomSheet : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * from requireNotNull.
     */
    private var _binding: c_2? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: PremiumViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so refresh and restore run once per fragment instance and are not
        // repeated when only the view is recreated.
        viewModel.refreshAll()
        viewModel.restorePurchases()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ActionSheetDialog(requireContext(), R.style.ActionSheetStyle)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_snap_edit_premium, container, false)
        // Looks up each required child view; the id of the first missing one is reported.
        var id = R.id.auto_renew_title
        val autoRenewTitle = q0.K(R.id.auto_renew_title, view) as TextView?
        if (autoRenewTitle != null) {
            id = R.id.backdropPager
            val backdropPager = q0.K(R.id.backdropPager, view) as RecyclerView?
            if (backdropPager != null) {
                id = R.id.bottom_view
                // The bottom_view and subtitle views are only checked for presence; neither is
                // passed into the binding.
                if ((q0.K(R.id.bottom_view, view) as LinearLayout?) != null) {
                    id = R.id.buy
                    val buy = q0.K(R.id.buy, view) as TextView?
                    if (buy != null) {
                        id = R.id.close
                        val close = q0.K(R.id.close, view) as ImageView?
                        if (close != null) {
                            id = R.id.price_des
                            val priceDes = q0.K(R.id.price_des, view) as TextView?
                            if (priceDes != null) {
                                id = R.id.subtitle
                                if ((q0.K(R.id.subtitle, view) as TextView?) != null) {
                                    id = R.id.title
                                    val title = q0.K(R.id.title, view) as TextView?
                                    if (title != null) {
                                        id = R.id.tv_see_all
                                        val seeAll = q0.K(R.id.tv_see_all, view) as TextView?
                                        if (seeAll != null) {
                                            // The root is cast to LinearLayout, so a layout with
                                            // another root type fails here with a
                                            // ClassCastException, not the missing-view error.
                                            _binding = c_2(
                                                view as LinearLayout,
                                                autoRenewTitle,
                                                backdropPager,
                                                buy,
                                                close,
                                                priceDes,
                                                title,
                                                seeAll
                                            )
                                            return binding.a_5 as LinearLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without tv_see_all
        // throws naming tv_see_all.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree; binding access then throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.popup_premium_plan_title)
        (binding.g as TextView).text = requireContext().spanWithAiIcon(title, "Pro", 24f)

        (binding.e as ImageView).setOnClickListener {
            dismiss()
        }
        val adapter = PremiumBannerAdapter()
        val images = listOf(
            R.drawable.im_bts_premium_1,
            R.drawable.im_bts_premium_2,
            R.drawable.im_bts_premium_3,
            R.drawable.im_bts_premium_4,
        )
        // The fixed four-drawable list is assigned and announced before the adapter is attached to
        // the list view.
        adapter.items = images
        adapter.notifyDataSetChanged()
        (binding.c as RecyclerView).adapter = adapter
        (binding.h as TextView).setDebouncedClickListener {
            SheetClickListener(this, 1).onClick(it)
        }
        (binding.d as TextView).setOnClickListener {
        }
        view.addOnLayoutListener {

        }
        // Started from onViewCreated, after binding is set. The price text is rewritten on every
        // plansState emission and is empty when no plan is selected.
        launchWithViewLifecycle {
            viewModel.plansState.collect { state ->
                (binding.f as TextView).text = state.selectedPlan?.price().orEmpty()
            }
        }
        launchWithViewLifecycle {
            // The body is empty, so uiState emissions are consumed without changing the view.
            viewModel.uiState.collect { }
        }
    }
}
