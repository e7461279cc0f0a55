package bindings

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView

/** The views of fragment_template_category that TemplateCategoryFragment binds. */
class TemplateCategoryBinding(
    val root: LinearLayout,
    val ibBack: ImageButton,
    val rcvList: EpoxyRecyclerView,
    val tvTitle: TextView,
)
