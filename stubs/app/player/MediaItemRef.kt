// Stand-in for media3's R8-renamed MediaItem (androidx.media3.common) as the player's listeners are handed it on a
// media item transition: the item's id and uri.
package app.player

import android.net.Uri

class MediaItemRef @JvmOverloads constructor(@JvmField val mediaId: String = "", @JvmField val uri: Uri? = null)
