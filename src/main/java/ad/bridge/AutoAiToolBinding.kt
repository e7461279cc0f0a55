package ad.bridge

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of fragment_template_list.xml (the templates screen); [kind] is the generated binding's tag. */
class AutoAiToolBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ibBack: View,
    @JvmField val loading: View,
    @JvmField val rcvCategory: View,
    @JvmField val rcvList: View,
    @JvmField val toolbar: View,
    @JvmField val kind: Int,
)
