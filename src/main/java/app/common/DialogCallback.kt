package app.common

import android.view.View

/** A click on a view of a dialog or panel (what setDebouncedClickListener takes). */
interface DialogCallback : (View) -> Unit
