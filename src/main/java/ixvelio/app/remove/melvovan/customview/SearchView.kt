/*
 * A search box made of one single-line EditText. Each edit goes to the text change listener, and
 * the keyboard's search key goes through SearchEditorActionListener, which is given this view.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The stock photos' search box: its text, each change of it handed to the text change listener, and the
 * keyboard's search action handing the text to [onSearch] (SearchEditorActionListener).
 */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    var onSearch: ((String) -> Unit)? = null

    /**
     * Set only through setTextChangeListener. It stays null until then, so edits before that are
     * not reported.
     */
    private var onTextChange: ((String) -> Unit)? = null

    private val editText = EditText(context)

    init {
        editText.setSingleLine()
        // The keyboard shows a search key in place of Enter.
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.setOnEditorActionListener(SearchEditorActionListener(this))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // This runs after every change, including text set from code.
                onTextChange?.invoke(s.toString())
            }
        })
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A copy of the current text taken at the time of the call.
     */
    fun getText(): String = editText.text.toString()

    fun setTextChangeListener(listener: (String) -> Unit) {
        onTextChange = listener
    }

    fun setPerformSearch(listener: (String) -> Unit) {
        // Does the same as assigning the public onSearch field directly.
        onSearch = listener
    }
}
