// Stand-in for Epoxy's R8-renamed UnboundedViewPool: the recycled-view pool EpoxyRecyclerView shares per
// activity, keeping every view it is handed (no per-type limit), as the RecyclerView stand-in's pool does.
package com.airbnb.epoxy

import androidx.recyclerview.widget.RecyclerView

class a1_2 : RecyclerView.RecycledViewPool()
