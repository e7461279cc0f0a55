package app.connectivity

/** Told the new connection mode when the connectivity monitor sees it change. */
interface ModeChangeListener {
    fun onModeChanged(mode: Int)
}
