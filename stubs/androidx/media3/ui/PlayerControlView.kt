// Stand-in for media3 ui's PlayerControlView (an Android-only AAR) with the R8-renamed members its internals
// use: h0 the player, f the settings adapter (e its rows' sub-texts), k the settings popup, g/i the speed and
// audio-track adapters, z the settings button, e(adapter, anchor) shows the settings popup with that adapter.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayerControlView(context: Context) : FrameLayout(context) {
    /** The settings rows: their titles and sub-texts (slot 1 the audio track). */
    class SettingsAdapter(@JvmField val d: Array<String?>, @JvmField val e: Array<String?>)

    @JvmField var h0: Any? = null
    @JvmField val f = SettingsAdapter(arrayOfNulls(2), arrayOfNulls(2))
    private val settingsList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    @JvmField val k = PopupWindow(settingsList, -2, -2, true)
    @JvmField var g: RecyclerView.Adapter<*>? = null
    @JvmField var i: RecyclerView.Adapter<*>? = null
    @JvmField val z = ImageView(context).also(::addView)
    val hideAction = Runnable { visibility = GONE }

    /** displaySettingsWindow: the popup shows [adapter]'s rows under [anchor]. */
    fun e(adapter: RecyclerView.Adapter<*>?, anchor: android.view.View) {
        settingsList.adapter = adapter
        k.dismiss()
        k.showAsDropDown(anchor)
    }

    companion object {
        const val SHOW_TIMEOUT_MS = 5000L
    }
}
