package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.view.DisplayUtils
import coil.Disposable
import coil.load
import com.airbnb.epoxy.EpoxyModel

/** A template of the templates list: its thumbnail, and a "PRO" badge on pro templates. */
class TemplateItemView(context: Context) : FrameLayout(context) {
    val thumbnail = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
        minimumHeight = DisplayUtils.dpToPx(120f)
    }
    val proBadge = TextView(context).apply { text = "PRO" }
    private var request: Disposable? = null

    init {
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(proBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(item: TemplateItem, onClick: () -> Unit) {
        request?.dispose()
        request = item.template.thumbnail?.let { thumbnail.load(it) }
        proBadge.visibility = if (item.template.isPro) VISIBLE else GONE
        setOnClickListener { onClick() }
    }
}

/** The Epoxy model of a [TemplateItemView] (as Epoxy generates it); [onBound] runs once it is bound. */
class TemplateItemViewModel_(
    val item: TemplateItem,
    val onClick: () -> Unit,
    val onBound: (() -> Unit)?,
) : EpoxyModel<TemplateItemView>() {
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TemplateItemView = TemplateItemView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TemplateItemView) {
        view.bind(item, onClick)
        onBound?.invoke()
    }
}
