/*
 * Handles the keyboard's editor action for a SearchView's text field. On the search action it
 * passes the view's current text to the onSearch callback if one is set, drops focus and hides the
 * keyboard.
 */
package ixvelio.app.remove.melvovan.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import keyboard.KeyboardKt;

import kotlin.jvm.functions.Function1;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        // 3 is the IME search action.
        if (i == 3) {
            SearchView searchView = this.searchView;
            Function1 onSearch = searchView.onSearch;
            if (onSearch != null) {
                onSearch.invoke(searchView.getText());
            }
            // Focus is cleared before the keyboard is hidden. Returning true marks the search
            // action as consumed, while returning false for any other action leaves it to the
            // default handling.
            textView.clearFocus();
            KeyboardKt.hideKeyboard(searchView);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
