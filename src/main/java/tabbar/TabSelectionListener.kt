package tabbar

/** Hears the editor's tab bar: a tab picked, and whether a switch to a tab is blocked. */
interface TabSelectionListener {
    fun selectTab(position: Int)

    fun confirmTabSwitch(position: Int): Boolean
}
