// Stand-in for an R8-merged class under a Material date-picker package name: a LinearSmoothScroller
// (the editor's template strip keeps one, kind 2, and its tab selection scrolls the list with it
// through LayoutManager.startSmoothScroll). The kind is kept; the stand-in list jumps to the target.
package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class e0_2(context: Context, val kind: Int) : LinearSmoothScroller(context)
