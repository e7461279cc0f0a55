// Stand-in for an R8-merged class under a Material date-picker package name: the editor's template
// strip builds one (kind 2) as its item spacing decoration but never adds it to a list, so it only
// keeps its kind and adds no offsets.
package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class e0_2(val context: Context, val kind: Int) : RecyclerView.ItemDecoration()
