package ixvelio.app.remove.screen.photocollage.bottommenu.background

/** What the background menu reports: a colour picked ("#RRGGBB"), or null for none. */
interface BackgroundMenuCallbacks {
    fun setBackgroundColor(color: String?)
}
