package ixvelio.app.remove.melvovan.screen.home

import android.net.Uri

/** A photo picked for remove background on the home (the app's missing class, written from its callers): its [source]. */
data class MelvoVanRemoveBackgroundItem(@JvmField val source: Uri)
