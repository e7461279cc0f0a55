package databinding

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The views of melvovan_fragment_home_template (the cut-out home's templates, HomeTemplateFragment), as its
 * onCreateView looks them up: the cut-out, the colour and cut-out buttons, the close button and the list.
 */
class SnapbgFragmentHomeTemplateBinding(
    val root: ConstraintLayout,
    val cutoutImage: ShapeableImageView,
    val icColor: CardView,
    val icCutout: CardView,
    val ivClose: ImageView,
    val rcvHomeService: EpoxyRecyclerView,
)
