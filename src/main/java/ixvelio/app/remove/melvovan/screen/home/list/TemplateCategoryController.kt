/*
 * Keeps the category list and the picked category; each setter calls requestModelBuild, and
 * buildModels turns every category into a TemplateCategoryModel whose itemSelected is true when it
 * equals the picked one. A tap is routed through a BoundCallback holding the controller, the
 * category and its index, which per the companion's comment lands in onCategoryClick and then in
 * the TemplateListCallback. TemplateCategoryModel builds its padded TextView in code, and bind
 * colours it by itemSelected.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import app.view.DisplayUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import app.media.internal.BoundCallback
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** The templates screen's category tabs: one tab per category, the selected one highlighted. */
class TemplateCategoryController : EpoxyController() {
    private var items: List<MelvoVanHomeTemplateCategory> = emptyList()
    /**
     * Compared to each category with ==, so a tab counts as picked when it equals this value, not
     * only when it is the same object; null highlights no tab.
     */
    private var selectedItem: MelvoVanHomeTemplateCategory? = null
    /**
     * Stays null until setCallback, and taps before that are dropped by the safe call in
     * onCategoryClick.
     */
    private var callback: TemplateListCallback? = null

    fun getItems(): List<MelvoVanHomeTemplateCategory> = items

    fun setItems(items: List<MelvoVanHomeTemplateCategory>) {
        this.items = items
        requestModelBuild()
    }

    fun getSelectedItem(): MelvoVanHomeTemplateCategory? = selectedItem

    /**
     * A category that is not in items highlights nothing.
     */
    fun setSelectedItem(item: MelvoVanHomeTemplateCategory?) {
        selectedItem = item
        requestModelBuild()
    }

    fun setCallback(callback: TemplateListCallback) {
        this.callback = callback
    }

    override fun buildModels() {
        items.forEachIndexed { index, category ->
            add(TemplateCategoryModel().apply {
                // Categories without an id get a place-based id, for example "category-2" for the
                // third one, so ids stay apart within one build.
                id(category.id ?: "category-$index")
                this.category = category
                // itemSelected takes part in the model's equals, so changing the picked category
                // changes only the two affected models and Epoxy rebinds just those tabs.
                itemSelected = category == selectedItem
                clickListener = BoundCallback(this@TemplateCategoryController, category, index, 3)
            })
        }
    }

    companion object {
        /** A category tab tapped (app.media.internal.BoundCallback kind 3): handed to the callback with its place. */
        @JvmStatic
        fun onCategoryClick(controller: TemplateCategoryController, item: MelvoVanHomeTemplateCategory, position: Int, model: TemplateCategoryModel, holder: TemplateCategoryHolder, view: View, index: Int) {
            // Only the category and its position go on to the callback.
            controller.callback?.onCategoryClick(item, position)
        }
    }
}

/** The views of a category tab: its name. */
class TemplateCategoryHolder : EpoxyHolder() {
    lateinit var title: TextView

    override fun bindView(itemView: View) {
        // The view made by buildView is the TextView itself, so this cast holds for those views.
        title = itemView as TextView
    }
}

/** Epoxy's generated model of one tab: the category's name, highlighted while picked; a tap goes to its click listener. */
class TemplateCategoryModel : EpoxyModelWithHolder<TemplateCategoryHolder>() {
    var category: MelvoVanHomeTemplateCategory? = null
    var itemSelected: Boolean = false
    var clickListener: OnModelClickListener<*, *>? = null

    /**
     * No layout resource: buildView creates the view in code.
     */
    override fun getDefaultLayout(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateCategoryModel || !super.equals(other)) return false
        // clickListener is left out of equality, so a new listener alone does not count as a
        // change.
        return category == other.category && itemSelected == other.itemSelected
    }

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + (category?.hashCode() ?: 0)) + itemSelected.hashCode()

    override fun createNewHolder(parent: ViewParent): TemplateCategoryHolder = TemplateCategoryHolder()

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // 12dp of padding at the sides and 6dp at top and bottom.
        val h = DisplayUtils.dpToPx(12f)
        val v = DisplayUtils.dpToPx(6f)
        setPadding(h, v, h, v)
        // A holder already bound to this TextView is kept in its tag.
        tag = createNewHolder(parent).also { it.bindView(this) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: TemplateCategoryHolder) {
        val view = holder.title
        // Falls back to the category id when it has no title name.
        view.text = category?.titleName ?: category?.id
        view.isSelected = itemSelected
        view.setTextColor(if (itemSelected) Color.WHITE else Color.DKGRAY)
        view.setBackgroundColor(if (itemSelected) Color.BLACK else Color.TRANSPARENT)
        // A null listener clears any click handler left on a recycled view.
        view.setOnClickListener((clickListener as OnModelClickListener<TemplateCategoryModel, TemplateCategoryHolder>?)?.let { WrappedEpoxyModelClickListener(it) })
    }
}
