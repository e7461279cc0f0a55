package ixvelio.app.remove.screen.editor.customview

import app.service.ServiceConfig2
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSetting

/** Hears the main editor's menu: a service picked in the services list, a filter picked, adjustments changed. */
interface EditorCustomViewListener {
    fun onItemsChanged(items: List<AdjustmentSetting>)

    fun onServiceClicked(service: ServiceConfig2)

    fun onLutItemClicked(item: LUTItem?)
}
