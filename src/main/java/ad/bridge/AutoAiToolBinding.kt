package ad.bridge

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * R8 merged view bindings: fragment_template_list.xml (the templates screen) with [kind] the
 * generated binding's tag, and auto_ai_tool_view.xml (AutoAiToolView, the second constructor).
 */
class AutoAiToolBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ibBack: View,
    @JvmField val loading: View,
    @JvmField val rcvCategory: View,
    @JvmField val rcvList: View,
    @JvmField val toolbar: View,
    @JvmField val kind: Int,
) {
    lateinit var divider: View
    lateinit var iconAll: ImageView
    lateinit var layoutSelectAll: LinearLayout
    lateinit var numberObjectFound: TextView
    lateinit var rcvObjects: RecyclerView
    lateinit var vNoObjects: LinearLayout

    constructor(
        root: ConstraintLayout,
        divider: View,
        iconAll: ImageView,
        layoutSelectAll: LinearLayout,
        loading: View,
        numberObjectFound: TextView,
        rcvObjects: RecyclerView,
        vNoObjects: LinearLayout,
    ) : this(root, divider, loading, rcvObjects, rcvObjects, vNoObjects, -1) {
        this.divider = divider
        this.iconAll = iconAll
        this.layoutSelectAll = layoutSelectAll
        this.numberObjectFound = numberObjectFound
        this.rcvObjects = rcvObjects
        this.vNoObjects = vNoObjects
    }
}
