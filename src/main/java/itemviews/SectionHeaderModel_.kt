/*
 * Epoxy model for a header row, built in code as a TextView. The builder setters store the title,
 * icon and extra text, and bind turns them into the text and a start drawable. bind attaches no
 * listener, so there is no unbind.
 */
package itemviews

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy's generated model of a section header of the picker's grid: an optional icon ([iconRes] -1 for none),
 * the title and, when not empty, [filterId] (the album's photo count) after it.
 */
class SectionHeaderModel_ : EpoxyModel<TextView>() {
    private var title: String = ""
    /**
     * -1 marks no icon; bind maps it to 0, which the compound-drawable setter treats as no
     * drawable.
     */
    private var iconRes: Int = -1
    private var filterId: String = ""

    fun title(title: String): SectionHeaderModel_ = apply { this.title = title }

    fun iconRes(iconRes: Int): SectionHeaderModel_ = apply { this.iconRes = iconRes }

    fun filterId(filterId: String): SectionHeaderModel_ = apply { this.filterId = filterId }

    override fun id(key: CharSequence?): SectionHeaderModel_ = apply { super.id(key) }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): SectionHeaderModel_ =
        apply { super.spanSizeOverride(callback) }

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The gap between icon and text is half the padding: 12 dp at density 2.0 is 24 px, so the
        // gap is 12 px.
        compoundDrawablePadding = padding / 2
        textSize = 16f
        setTextColor(0xFF252638.toInt())
    }

    override fun bind(view: TextView) {
        // Title "Camera" with filterId "12" shows "Camera (12)"; an empty filterId shows "Camera"
        // alone.
        view.text = if (filterId.isEmpty()) title else "$title ($filterId)"
        // Set on each bind, so a recycled view drops an earlier model's icon when this model has
        // none.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (iconRes == -1) 0 else iconRes, 0, 0, 0)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
