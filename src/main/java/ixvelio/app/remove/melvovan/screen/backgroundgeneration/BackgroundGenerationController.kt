package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListRowModel
import kotlin.properties.ReadWriteProperty

/**
 * Background generation's list (BackgroundGenerationLambda fills it): the backgrounds of each
 * category, a row each that hands its template to [callback], then "generate more" once all are
 * made. Every setter rebuilds the list (RebuildOnChangeProperty).
 */
@Suppress("UNCHECKED_CAST")
class BackgroundGenerationController : EpoxyController() {
    private var categoryList: List<MelvoVanHomeTemplateCategory> by RebuildOnChangeProperty(this, 0) as ReadWriteProperty<Any?, List<MelvoVanHomeTemplateCategory>>
    private var generateMoreCount: Int by RebuildOnChangeProperty(this, 3) as ReadWriteProperty<Any?, Int>
    private var generateMorePro: Boolean by RebuildOnChangeProperty(this, 4) as ReadWriteProperty<Any?, Boolean>
    private var generateMoreShown: Boolean by RebuildOnChangeProperty(this, 5) as ReadWriteProperty<Any?, Boolean>
    var callback: ((Template) -> Unit)? by RebuildOnChangeProperty.nullable(this, 6) as ReadWriteProperty<Any?, ((Template) -> Unit)?>
    var generateMoreListener: View.OnClickListener? by RebuildOnChangeProperty.nullable(this, 7) as ReadWriteProperty<Any?, View.OnClickListener?>

    fun setItems(items: List<MelvoVanHomeTemplateCategory>) { categoryList = items }

    fun setPro(pro: Boolean) { generateMorePro = pro }
    fun setNumGenMore(count: Int) { generateMoreCount = count }
    fun setShowGenMore(show: Boolean) { generateMoreShown = show }

    override fun buildModels() {
        categoryList.forEach { category ->
            category.items.orEmpty().forEachIndexed { index, template ->
                add(ListRowModel(template.id ?: "${category.id}_$index", template.title ?: "${category.titleName.orEmpty()} ${index + 1}".trim(), false) { callback?.invoke(template) })
            }
        }
        if (generateMoreShown) add(GenerateMoreModel(generateMoreCount, generateMorePro, generateMoreListener))
    }

    /** The "generate more" cell: how many more and whether they take Pro. */
    private class GenerateMoreModel(val numMore: Int, val pro: Boolean, val listener: View.OnClickListener?) : EpoxyModel<GenerateMoreItemView>() {
        init {
            id("generate_more")
        }

        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = GenerateMoreItemView(parent.context)

        override fun bind(view: GenerateMoreItemView) {
            view.numMore = numMore
            view.pro = pro
            view.clickListener = listener
            view.setOnClickListener(listener)
        }
    }

    companion object {
        /** The "generate more" cell's tap (ClickActionListener kind 28): handed to the controller's generateMoreListener. */
        @JvmStatic
        fun onItemClick(controller: BackgroundGenerationController, view: View) {
            controller.generateMoreListener?.onClick(view)
        }

        /** The section header fills a row (CallbackDispatcher kind 10). */
        @JvmStatic
        fun headerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** A generated background takes one cell (CallbackDispatcher kind 11). */
        @JvmStatic
        fun itemSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
