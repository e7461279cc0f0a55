/*
 * Watches the app's data store at startup: each emission is mapped through MappingFlow, repeats
 * are dropped, and every distinct value goes to a collector built around the owner.
 */
package app.startup

import app.home2.ResultUnwrapper
import app.view.DisplayUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import norvitra.home.MappingFlow
import app.home.PremiumViewModel as StartupState
import app.home.SubscriptionCollector as StartupCollector

class DataStoreCollectorJob(
    private val owner: StartupState
) {

    suspend fun run() {

        val dataStore = DisplayUtils.dataStore(ResultUnwrapper.getAppContext())

        val flow = MappingFlow(dataStore.data, 4)

        val stateFlow = flow.distinctUntilChanged()

        val collector = StartupCollector(owner)

        // collectLatest cancels the collector's work on a value when a newer one arrives, and run
        // stays suspended for as long as the flow keeps emitting.
        stateFlow.collectLatest(collector)
    }
}
