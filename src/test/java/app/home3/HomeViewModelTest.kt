/*
 * Tests HomeViewModel built by hand, not through Koin. viewModel() wires one unused API service, a
 * consent manager, one BillingManager for both billing parameters and an ad manager. The first
 * test spins the main looper until uiState7 lists services. It then checks the sections, first
 * item, feature flags and counted services loaded from the remote config defaults. The second test
 * seeds uiState7's counted lists straight from CounterManager's tiers and checks what
 * buildInstructionTarget finds.
 */
package app.home3

import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.InterstitialAds
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.CounterManager
import app.billing.unusedApiService
import app.remove.handlers.ConsentManager
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
            // A test class before this one may have left its application's Koin running.
            stopKoin()
        }
    }

    /**
     * A getter, not a field, so each use reads the application Robolectric holds for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * The same billing instance fills both of its HomeViewModel parameters, so both see one state.
     */
    private fun viewModel(): HomeViewModel {
        val apiService = unusedApiService()
        val consent = ConsentManager(app)
        val billing = BillingManager(app, CounterManager, apiService)
        return HomeViewModel(
            SavedStateHandle(),
            AppRepository(),
            billing,
            app,
            apiService,
            billing,
            AdManager(app, consent, AdLoader(app), InterstitialAds(app, consent), AdLoaderConfig(app, consent)),
        )
    }

    @Test
    fun homeListsTheSectionsOfTheRemoteConfigDefaults() = runBlocking {
        val vm = viewModel()
        // Polls: each pass drains queued main-looper work, then sleeps 10 ms so background loading
        // can post its result.
        withTimeout(10_000) {
            while (vm.uiState7.value.services.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        val state = vm.uiState7.value
        // Order is checked too: photo_tools first, then ai_tools.
        assertEquals(listOf("photo_tools", "ai_tools"), state.services.map { it.id })
        assertEquals("Photo tools", state.services[0].title)
        val first = state.services[0].items[0]
        assertEquals("remove_object", first.id)
        assertEquals("Remove object", first.title)
        // remove_object is a free tool, while every ai_tools item carries the Pro icon.
        assertFalse(first.showProIcon)
        assertEquals("ixvelio://home?open_service=remove_object", first.deepLink)
        assertTrue(state.services[1].items.all { it.showProIcon })
        // Features are on when a card names them; the counted services split by tier.
        assertTrue(vm.isFeatureEnabled("photo_collage"))
        assertFalse(vm.isFeatureEnabled("fit_room"))
        assertTrue(state.freeCountedServices.any { it.key == "remove_object" })
        assertTrue(state.paidCountedServices.any { it.key == "anime" })
    }

    @Test
    fun theInstructionTargetIsFoundInTheCountedServices() {
        val vm = viewModel()
        // Seeds the state directly instead of waiting for the remote load. CounterManager's items
        // are split by tier into the free and paid lists that buildInstructionTarget searches.
        vm.uiState7.value = vm.uiState7.value.copy(
            freeCountedServices = CounterManager.items().filter { it.tier == jt.PlanTier.TIER1 },
            paidCountedServices = CounterManager.items().filter { it.tier == jt.PlanTier.TIER2 },
        )
        val target = vm.buildInstructionTarget("remove_background")!!
        assertEquals("remove_background", target.instructionTarget!!.key)
        assertTrue(target.isBackdrop)
        assertEquals(1, target.animationIndex)
        // A paid service counts only among the first three.
        assertEquals(0, vm.buildInstructionTarget("anime")!!.animationIndex)
        // restyle yields no target at all, so callers must handle a null result.
        assertEquals(null, vm.buildInstructionTarget("restyle"))
    }
}
