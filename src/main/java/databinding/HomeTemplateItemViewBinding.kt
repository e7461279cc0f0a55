package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of home_template_item_view (a template's grid cell, TemplateItemView2), as its init looks them up:
 * the PRO mark, the preview card, the shimmer shown while the thumbnail loads, the title and the thumbnail.
 */
class HomeTemplateItemViewBinding(
    val root: View,
    val textProPreview: TextView,
    val previewWithThumbnail: CardView,
    val progress: ShimmerFrameLayout,
    val textItemTitle: TextView,
    val imageThumbnail: ImageView,
)
