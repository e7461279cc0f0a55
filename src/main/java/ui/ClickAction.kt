package ui

import android.view.View

/** Runs [action] on each click of this view. */
fun View.setOnClickAction(action: (View) -> Unit) = setOnClickListener { action(it) }
