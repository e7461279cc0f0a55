package ixvelio.app.remove.screen.editor.customview

import app.service.ServiceConfig2
import ixvelio.app.remove.network.model.LUTItem
import app.adjust.AdjustItem

/** Hears the main editor's menu: a service picked in the services list, a filter picked, adjustments changed. */
interface EditorCustomViewListener {
    fun onItemsChanged(items: List<AdjustItem>)

    fun onServiceClicked(service: ServiceConfig2)

    fun onLutItemClicked(item: LUTItem?)
}
