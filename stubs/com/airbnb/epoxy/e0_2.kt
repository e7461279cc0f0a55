// Stand-in for Epoxy's EpoxyModel.SpanSizeOverrideCallback under an R8-merged name (e0_2) whose method is
// a(totalSpanCount, position, itemCount).
package com.airbnb.epoxy

interface e0_2 : EpoxyModel.SpanSizeOverrideCallback {
    fun a(spanCount: Int, position: Int, itemCount: Int): Int

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = a(totalSpanCount, position, itemCount)
}
