// Stand-in for AndroidX ViewPager2 (an Android-only AAR no registry serves as a jar): pages from a
// RecyclerView adapter, one page shown at a time. Pages are made as they are first shown (and kept, as
// offscreen pages); setting the current item shows that page and tells the page-change callbacks. No swipe
// gestures: pages change through currentItem / setCurrentItem, as the app's pagers with user input off do.
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    abstract class OnPageChangeCallback {
        open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        open fun onPageSelected(position: Int) {}
        open fun onPageScrollStateChanged(state: Int) {}
    }

    private val callbacks = ArrayList<OnPageChangeCallback>()
    private val pages = HashMap<Int, RecyclerView.ViewHolder>()
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
    }

    var isUserInputEnabled: Boolean = true
    var offscreenPageLimit: Int = OFFSCREEN_PAGE_LIMIT_DEFAULT

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            rebuild()
        }

    private var current = 0

    val currentItem: Int
        get() = current

    fun setCurrentItem(item: Int) = setCurrentItem(item, true)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val count = adapter?.getItemCount() ?: 0
        if (count == 0) return
        val target = item.coerceIn(0, count - 1)
        val changed = target != current
        current = target
        showCurrent()
        if (changed) callbacks.toList().forEach { it.onPageSelected(target) }
    }

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        callbacks += callback
    }

    fun unregisterOnPageChangeCallback(callback: OnPageChangeCallback) {
        callbacks -= callback
    }

    private fun rebuild() {
        removeAllViews()
        pages.clear()
        val count = adapter?.getItemCount() ?: 0
        if (count == 0) return
        current = current.coerceIn(0, count - 1)
        showCurrent()
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCurrent() {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        val holder = pages.getOrPut(current) {
            adapter.createViewHolder(this, adapter.getItemViewType(current)).also {
                addView(it.itemView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                adapter.bindViewHolder(it, current)
            }
        }
        pages.forEach { (position, page) -> page.itemView.visibility = if (page === holder && position == current) View.VISIBLE else View.GONE }
    }

    companion object {
        const val OFFSCREEN_PAGE_LIMIT_DEFAULT = -1
    }
}
