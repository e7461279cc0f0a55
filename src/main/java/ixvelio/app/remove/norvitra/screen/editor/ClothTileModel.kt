package ixvelio.app.remove.norvitra.screen.editor

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * One tile of the passport editor's backdrop and clothes menus: the item's thumbnail (a word for the
 * "none" pick), framed while picked; a tap picks it.
 */
class ClothTileModel(
    private val item: ClothItem,
    private val picked: Boolean,
    private val controller: BaseListEpoxyController<ClothItem>,
) : EpoxyModel<ImageView>() {

    init {
        id(item.id, picked.toString())
    }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): ImageView = ImageView(parent.context).apply {
        val size = (56 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.FIT_CENTER
        setPadding(size / 14, size / 14, size / 14, size / 14)
    }

    override fun bind(view: ImageView) {
        val path = item.imageUrl?.removePrefix("file:///android_asset/")
        val bitmap = path?.let { runCatching { view.context.assets.open(it).use(BitmapFactory::decodeStream) }.getOrNull() }
        view.setImageBitmap(bitmap)
        view.contentDescription = if (item == ClothItem.NONE) view.context.getString(R.string.passport_editor_none) else item.id
        view.setBackgroundColor(if (picked) Color.parseColor("#FF3D7BF7") else Color.parseColor("#FF2B2B2B"))
        view.setOnClickListener { controller.select(item) }
    }
}
