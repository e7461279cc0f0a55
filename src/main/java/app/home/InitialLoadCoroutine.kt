/*
 * Watches the saving counter JSON in the app DataStore and parses each value into SaveCounter.
 * Each change is passed to PremiumViewModelCollector.
 */
package app.home

import app.ext.dataStore
import com.google.gson.Gson
import ix.savingCounterKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.data.SaveCounter
import app.home2.ResultUnwrapper
import ixvelio.app.remove.IxveLioApplication

suspend fun InitialLoadCoroutine(viewModel: PremiumViewModel) {
    val app = IxveLioApplication.instance
    val context = ResultUnwrapper.getAppContext()
    val productDetails = context.dataStore.data
    val optimistic = productDetails.map { it[savingCounterKey] }
    // Missing or malformed counter text gives a zeroed counter.
    val hot = optimistic.map {
        runCatching { Gson().fromJson(requireNotNull(it), SaveCounter::class.java) }.getOrNull() ?: SaveCounter(0L, 0, 0)
    }.distinctUntilChanged()
    // collectLatest cancels a still-running collector call when a newer counter arrives. It
    // suspends for as long as the DataStore flow keeps emitting.
    hot.collectLatest(PremiumViewModelCollector(viewModel))
}
