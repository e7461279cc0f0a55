// Stand-in for an R8-renamed tab selection listener (tabs.TabListener): onTabSelected(index).
package tabs

fun interface TabListener {
    fun onTabSelected(i: Int)
}
