package viewbinding

import android.view.LayoutInflater
import android.view.View
import ixvelio.app.remove.R

/**
 * An R8-merged view binding of three views: a ratio item (collage_radio_item_view: its icon, its title, its root),
 * the insert-layer sheet's collection page ([inflate]: its category list, its items' grid, its root), or the
 * restoration video result (fragment_anime_video_result, kind 23: its thumbnail, the thumbnail's background, the player
 * view); kind tells the bindings apart.
 */
class RatioItemBinding(val icon: View, val title: View, val root: View, val kind: Int) {
    /** The collection page's names of the slots. */
    val firstView: View get() = icon
    val secondView: View get() = title
    val rootView: View get() = root

    /** The restoration video result's names of the slots (AnimeVideoResultFragment, VideoPlayerListener). */
    val first: View get() = icon
    val second: View get() = title
    val third: View get() = root

    companion object {
        /** The collection page (insert_layer_collection_fragment), unattached. */
        fun inflate(inflater: LayoutInflater): RatioItemBinding {
            val root = inflater.inflate(R.layout.insert_layer_collection_fragment, null, false)
            return RatioItemBinding(root.findViewById(R.id.rcv_category), root.findViewById(R.id.rcv_list), root, 24)
        }
    }
}
