// Stand-in for androidx.media3:media3-ui (Android-only AAR): PlayerView, the view a player shows
// its frames in. With no decoder here it is a plain dark surface that holds its player.
package androidx.media3.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: ExoPlayer? = null
    var useController: Boolean = false

    init {
        setBackgroundColor(Color.DKGRAY)
    }
}
