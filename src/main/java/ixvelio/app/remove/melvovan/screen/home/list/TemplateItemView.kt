package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.view.DisplayUtils
import coil.Disposable
import coil.load
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * A template of the templates list (the view of TemplateListItemModel): its thumbnail and a "PRO" badge on pro
 * templates. The model sets its props, then useProps applies them; a set loadMore runs once the item is shown.
 */
class TemplateItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val thumbnail = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
        minimumHeight = DisplayUtils.dpToPx(120f)
    }
    val proBadge = TextView(context).apply { text = "PRO" }

    private var item: Template? = null
    private var shownItem: Template? = null
    private var gridCol: String? = null
    private var loadMore: (() -> Unit)? = null
    private var request: Disposable? = null

    init {
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(proBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItem(template: Template?) {
        item = template
    }

    /** The section the item is listed under. */
    fun setGridCol(gridCol: String?) {
        this.gridCol = gridCol
    }

    fun setClickListener(listener: OnClickListener?) = setOnClickListener(listener)

    fun setLoadMore(loadMore: (() -> Unit)?) {
        this.loadMore = loadMore
    }

    /** Shows the item (its thumbnail loads again only for another template), then asks for more when set. */
    fun useProps() {
        val template = item
        if (template != shownItem) {
            request?.dispose()
            thumbnail.setImageDrawable(null)
            request = template?.thumbnail?.let { thumbnail.load(it) }
            shownItem = template
        }
        proBadge.visibility = if (template?.requiredPro == true) VISIBLE else GONE
        contentDescription = gridCol
        loadMore?.invoke()
    }
}
