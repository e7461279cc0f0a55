/*
 * Reuses the insert-layer sheet for background replacement. It swaps the tabs to collection,
 * gallery and stock, fixes the titles to replace wording, and sends results under its own request
 * key instead of the insert-layer one.
 */
package app.insertlayer

import android.os.Parcelable
import app.helpers.AppHelpers
import com.bumptech.glide.c_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab

class ReplaceBackgroundSheet : InsertLayerBottomSheet() {

    /**
     * GALLERY sits at index 1 here, so the inherited default selectedTab opens page 1, not page 0.
     */
    override val tabs = listOf(InsertTab.COLLECTION, InsertTab.GALLERY, InsertTab.STOCK)

    override val title: String
        get() = getString(R.string.common_replace_background)

    /**
     * Does not depend on insert mode; the fallback is always the replace stock title.
     */
    override val stockTitle: String
        get() = viewModel.stockTitleFlow.value
            .takeIf { !it.isBlank() }
            ?: getString(R.string.insert_layer_replace_stock_title)

    override fun sendResult(data: Parcelable) {
        AppHelpers.sendFragmentResult(c_2.e(Pair("data", data)), "BACKGROUND_REQUEST_KEY", this)
    }

    override val analyticsName: String
        get() = "REPLACE_BACKGROUND"
}
