package extensions

import android.view.View
import app.instrument.InstrumentUtils

/** The callers' extension form of InstrumentUtils.setDebouncedClickListener. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = InstrumentUtils.setDebouncedClickListener(this, action)

/** The same under the name the passport screens call it by. */
fun View.debouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action)

/** The same in the call form the profile photo screen uses. */
fun debounce(view: View, action: (View) -> Unit) = view.setDebouncedClickListener(action)

/** The same under the name the cut-out home's templates fragment calls it by. */
fun View.clicks(action: (View) -> Unit) = setDebouncedClickListener(action)
