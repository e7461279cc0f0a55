package extensions

import android.view.View
import app.instrument.InstrumentUtils

/** The callers' extension form of InstrumentUtils.setDebouncedClickListener. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = InstrumentUtils.setDebouncedClickListener(this, action)
