package app.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.BillingPlan
import base.BaseBottomSheetDialog
import com.google.android.material.datepicker.c_2
import ix.launchWithViewLifecycle
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium sheet super erase offers (written from its callers: ApplyPlanUi, PlanLoadCoroutine,
 * PlanStateCollector): the selected plan's price and terms and its buy button. Its binding is the
 * merged c_2 (b the terms, c the buy button, f the price).
 */
class VelvaVelPremiumSheet : BaseBottomSheetDialog() {

    private var binding: c_2? = null

    val viewModel: PremiumViewModel by viewModel()

    fun requireBinding(): c_2 = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.restorePurchases()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_velva_vel_premium, container, false)
        binding = c_2(
            view, view.findViewById(R.id.subtitle), view.findViewById(R.id.buy), null, null,
            view.findViewById(R.id.price_des), null, null,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWithViewLifecycle { PlanLoadCoroutine(this@VelvaVelPremiumSheet)(this) }
        launchWithViewLifecycle { PlanStateCollector(this@VelvaVelPremiumSheet)(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Buys the plan, with the trial when the sheet's state allows it. */
    fun onClickedBuy(plan: BillingPlan) {
        viewModel.purchase(requireActivity(), plan, viewModel.plansState.value.watermarkEnabled)
    }
}
