package databinding

import android.widget.ImageView

/** View binding of layout/passport_maker_editor_cloth_item_none_view.xml (NoneClothItemView): its root is the image. */
class ClothItemNoneViewBinding(@JvmField val root: ImageView)
