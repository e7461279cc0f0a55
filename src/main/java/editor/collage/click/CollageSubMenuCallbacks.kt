package editor.collage.click

/** Who hears the collage's per-photo menu (PhotoCollageSubMenuView): the screen's callbacks (PhotoCollageHost). */
interface CollageSubMenuCallbacks
