package binding

import android.view.View
import android.widget.TextView

/** View binding of layout/add_text_style_item_view.xml (AddTextStyleItemView): the view it fills and its label. */
class AddTextStyleItemViewBinding(val root: View, val tvText: TextView)
