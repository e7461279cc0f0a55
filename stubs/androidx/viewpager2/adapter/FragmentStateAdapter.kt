// Stand-in for AndroidX ViewPager2's FragmentStateAdapter and FragmentViewHolder (an Android-only AAR): each
// page is a fragment the subclass makes (createFragment), added to the activity's (or parent fragment's)
// fragment manager and its view placed in the page's container, as the real adapter places it.
package androidx.viewpager2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

class FragmentViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

abstract class FragmentStateAdapter(private val fragmentManager: FragmentManager) : RecyclerView.Adapter<FragmentViewHolder>() {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    private val fragments = HashMap<Long, Fragment>()

    abstract fun createFragment(position: Int): Fragment

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder =
        FragmentViewHolder(FrameLayout(parent.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        val id = getItemId(position)
        val fragment = fragments.getOrPut(id) {
            createFragment(position).also {
                fragmentManager.beginTransaction().add(it, "f$id").commitAllowingStateLoss()
                fragmentManager.executePendingTransactions()
            }
        }
        // A page added while its fragment manager is busy (the pager set up inside another fragment's view
        // creation) gets its view once that transaction has run: placed then.
        if (fragment.view == null) holder.container.post { place(holder, fragment) } else place(holder, fragment)
    }

    private fun place(holder: FragmentViewHolder, fragment: Fragment) {
        val view = fragment.view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        holder.container.removeAllViews()
        holder.container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
