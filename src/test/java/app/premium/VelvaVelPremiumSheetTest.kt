/*
 * Hosts VelvaVelPremiumSheet on a premium plan screen opened with source test. It waits for the
 * sheet's view model to select a plan and checks the subscribe texts. Tapping Subscribe must drive
 * uiState to PurchaseFailed, leave the selected plan unchanged and keep the sheet attached.
 */
package app.premium

import app.billing.BillingPlan
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The super-erase premium sheet: the store's plan shown, and a purchase the billing stand-in refuses. */
@RunWith(RobolectricTestRunner::class)
class VelvaVelPremiumSheetTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun theSelectedPlanIsShownAndItsPurchaseIsRefused() {
        val intent = PremiumPlanIntents.createIntent(RuntimeEnvironment.getApplication(), "test")
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup().get()
        val sheet = VelvaVelPremiumSheet()
        sheet.show(activity.supportFragmentManager, "VelvaVelPremiumSheet")
        // The plan arrives asynchronously; settle then lets the sheet's views catch up before
        // their texts are read.
        assertTrue(AppTestSupport.idleUntil { sheet.viewModel.plansState.value.selectedPlan != null })
        AppTestSupport.settle(activity)
        // Kept so the test can show that the failed purchase neither changes nor clears the
        // selection.
        val plan: BillingPlan = sheet.viewModel.plansState.value.selectedPlan!!
        // A subscription without a trial (the store stand-in gives no pricing phases).
        assertTrue(AppTestSupport.screenTexts(activity).containsAll(listOf("Subscribe", "Cancel anytime")))

        AppTestSupport.tap(activity, "Subscribe")
        assertTrue(AppTestSupport.idleUntil { sheet.viewModel.uiState.value == LoadingState.PurchaseFailed })
        assertEquals(plan, sheet.viewModel.plansState.value.selectedPlan)
        // A failed purchase leaves the sheet open rather than dismissing it.
        assertTrue(sheet.isAdded)
    }
}
