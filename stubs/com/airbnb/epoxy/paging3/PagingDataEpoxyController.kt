// Stand-in for Airbnb Epoxy's paging3 PagingDataEpoxyController (com.airbnb:epoxy-paging3, an Android-only AAR),
// built on paging-common's PagingDataPresenter: submitData collects the PagingData, each change rebuilds the
// models (buildItemModel per item, null for a placeholder not loaded yet), and binding an item's model asks the
// presenter for that item, which is how the next pages get loaded.
package com.airbnb.epoxy.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = requestModelBuild()
    }

    /** The item models of the last build, by presenter index. */
    private var itemModels: List<EpoxyModel<*>> = emptyList()

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    final override fun buildModels() {
        itemModels = List(presenter.size) { buildItemModel(it, presenter.peek(it)) }
        addModels(itemModels)
    }

    open fun addModels(models: List<EpoxyModel<*>>) = add(models)

    /** Suspends while [pagingData] is shown, like AsyncPagingDataDiffer.submitData. */
    open suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.removeLoadStateListener(listener)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    fun refresh() = presenter.refresh()

    fun retry() = presenter.retry()

    fun requestForcedModelBuild() = requestModelBuild()

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        val index = itemModels.indexOfFirst { it === boundModel }
        if (index in 0 until presenter.size) presenter[index]
    }
}
