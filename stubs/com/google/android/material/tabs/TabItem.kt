// Stand-in for Material Components' TabItem (com.google.android.material, an Android-only AAR): a tab
// declared in a layout inside a TabLayout, carrying its android:text; the TabLayout turns it into a tab.
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TabItem(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val text: CharSequence? = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
        getText(0).also { recycle() }
    }
}
