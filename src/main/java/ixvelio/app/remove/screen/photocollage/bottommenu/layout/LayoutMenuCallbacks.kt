package ixvelio.app.remove.screen.photocollage.bottommenu.layout

/** What the layout menu reports besides its lists' clicks: a retry after the templates failed to load. */
interface LayoutMenuCallbacks {
    fun onErrorTryClick()
}
