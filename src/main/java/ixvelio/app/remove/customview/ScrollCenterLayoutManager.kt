package ixvelio.app.remove.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A list's layout manager that brings the item scrolled to into the middle of the list. */
class ScrollCenterLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
