// Stand-in for an R8-merged class (under a Material date-picker package name); kind 2 is RecyclerView's
// LinearSmoothScroller that brings its target item to the list's start (the editor's template strip).
package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class e0_2(context: Context, @JvmField val kind: Int) : LinearSmoothScroller(context)
