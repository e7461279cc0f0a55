package ad.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.R

/**
 * R8 merged view bindings: fragment_template_list.xml (the templates screen) with [kind] the
 * generated binding's tag, auto_ai_tool_view.xml (AutoAiToolView, the second constructor), and
 * color_swatch_view.xml (ColorSwatchView, [inflate]), and layer_sub_menu_top_bar.xml (the layer editor's sub-menus'
 * top bar, [bind]), and editor_cloth_item_view.xml (ClothItemView, the third constructor; kind 5).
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
    lateinit var swatch: View
    lateinit var selectedIndicator: View
    lateinit var tvTitle: TextView
    lateinit var btnBack: View
    lateinit var btnDone: View
    lateinit var switchOn: CompoundButton
    lateinit var container: ConstraintLayout
    lateinit var image: ImageView
    lateinit var selectedIcon: ImageView
    lateinit var selectionBorder: View
    lateinit var progressBar: ProgressBar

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

    /** editor_cloth_item_view.xml: the picked mark, the picture, the spinner, the root and the picked frame. */
    constructor(
        icCheck: ImageView,
        icon: ImageView,
        loadingProgress: ProgressBar,
        root: ConstraintLayout,
        viewOverlay: View,
        kind: Int,
    ) : this(root, icon, loadingProgress, icCheck, viewOverlay, root, kind) {
        this.container = root
        this.image = icon
        this.selectedIcon = icCheck
        this.selectionBorder = viewOverlay
        this.progressBar = loadingProgress
    }

    /**
     * The ad SDK's event batch (R8 merged its fields here; DispatchTask's close case sends it): the events waiting
     * (pending), the events thread's task (launcher, an EditorLauncher) and the queue the batch goes to (queue, a
     * MessageQueue). No ad SDK runs here, so no event is ever added.
     */
    @JvmField var pending: Any? = ArrayList<Any?>()
    @JvmField var launcher: Any? = null
    @JvmField var queue: Any? = null

    /** The batch as one JSON array of its events. */
    @Throws(java.io.IOException::class, org.json.JSONException::class)
    fun serialize(launcher: app.media.internal.EditorLauncher, events: List<*>): String = org.json.JSONArray(events).toString()

    companion object {
        /** The ad SDK's console log level (R8 merged its static here), set by its ad page (NativeActionHandler kind 3). */
        @JvmField
        var logLevel = 0

        /** layer_sub_menu_top_bar.xml: its title, back, switch and done. */
        @JvmStatic
        fun bind(view: View): AutoAiToolBinding {
            val root = view as ConstraintLayout
            return AutoAiToolBinding(root, root, root, root, root, root, -1).also {
                it.tvTitle = root.findViewById(R.id.tv_title)
                it.btnBack = root.findViewById(R.id.btn_back)
                it.switchOn = root.findViewById(R.id.switch_on)
                it.btnDone = root.findViewById(R.id.btn_done)
            }
        }

        /** color_swatch_view.xml merged into [parent]: the swatch and its selection mark. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AutoAiToolBinding {
            inflater.inflate(R.layout.color_swatch_view, parent)
            val swatch = parent.findViewById<View>(R.id.swatch)
            return AutoAiToolBinding(ConstraintLayout(parent.context), swatch, swatch, swatch, swatch, swatch, -1).also {
                it.swatch = swatch
                it.selectedIndicator = parent.findViewById(R.id.selected_indicator)
            }
        }
    }
}
