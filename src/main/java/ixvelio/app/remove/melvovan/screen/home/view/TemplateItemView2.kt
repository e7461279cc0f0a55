/*
 * Shows one template card: it inflates home_template_item_view and collects its five child views
 * into binding, and bindContent then fills them from item. The thumbnail loads through Coil when
 * item has an optimized thumbnail URL, and through TemplateItemHelper.loadThumbnail otherwise.
 * bindContent then sizes the card from gridCol and sets the title, the pro marker, a stroke for
 * white backgrounds and click handling. item and gridCol must be assigned before bindContent runs.
 * Subclasses replace only applyAspectRatio.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.Coil
import coil.request.ImageRequest
import com.facebook.internal.q0
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.HomeTemplateItemViewBinding
import app.ui.callbacks.EditorComposeLambda
import extensions.setDebouncedClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.assistant.view.RequestStartCallback
import ixvelio.app.remove.screen.picker.ClickActionHandler
import ixvelio.app.remove.melvovan.data.template.Template
import ix.orFalse
import ix.getStringByName

open class TemplateItemView2(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so bindContent
     * needs it set first.
     */
    lateinit var item: Template
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    /**
     * bindContent parses this as a float column count; an empty or non-numeric value falls back to
     * 2.
     */
    var gridCol: String = ""

    val binding: HomeTemplateItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this)
        // Looks up each child view; the id of the first missing one is reported.
        binding = run {
            var id = R.id.icon_pro
            val textProPreview = q0.K(R.id.icon_pro, this) as TextView?
            if (textProPreview != null) {
                id = R.id.preview_with_thumbnail
                val previewWithThumbnail = q0.K(R.id.preview_with_thumbnail, this) as CardView?
                if (previewWithThumbnail != null) {
                    id = R.id.progress
                    val progress = q0.K(R.id.progress, this) as ShimmerFrameLayout?
                    if (progress != null) {
                        id = R.id.title
                        val textItemTitle = q0.K(R.id.title, this) as TextView?
                        if (textItemTitle != null) {
                            id = R.id.view_thumbnail
                            val imageThumbnail = q0.K(R.id.view_thumbnail, this) as ImageView?
                            if (imageThumbnail != null) {
                                return@run HomeTemplateItemViewBinding(
                                    this,
                                    textProPreview,
                                    previewWithThumbnail,
                                    progress,
                                    textItemTitle,
                                    imageThumbnail
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * bindContent calls this twice, before and after the card width is set. It is open so
     * subclasses can replace the item-derived ratio with a fixed one.
     */
    open fun applyAspectRatio() {
        binding.previewWithThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = android.support.v4.media.session.c_2.B(item)
        }
    }

    fun bindContent() {
        val gridCol = gridCol.toFloatOrNull() ?: 2f
        // Uses the whole display width, not the parent's. Example: gridCol "3" on a 1080 px
        // display gives 360f, while "" gives 1080 / 2 = 540f.
        val width = Resources.getSystem().displayMetrics.widthPixels / gridCol
        val previewUrl = item.optimizeThumbnailUrl
        with(binding) {
            // The shimmer is shown here and later hidden by TemplateItemLoadCallback on both
            // failure and success.
            progress.isVisible = true
            // Replaces whatever image a previous bind left, while the new thumbnail loads.
            imageThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
            val onStart = RequestStartCallback(2)
            val onError = TemplateItemLoadCallback(this@TemplateItemView2, 0)
            val onSuccess = TemplateItemLoadCallback(this@TemplateItemView2, 1)
            // A null or blank URL takes the TemplateItemHelper path, with the width truncated to
            // whole pixels: 1080 / 7 = 154.28 becomes 154.
            if (previewUrl.isNullOrBlank()) {
                TemplateItemHelper.loadThumbnail(
                    this@TemplateItemView2,
                    item,
                    width.toInt(),
                    EditorComposeLambda(
                        this@TemplateItemView2,
                        onStart,
                        onError,
                        onSuccess,
                        2
                    )
                )
            } else {
                val imageLoader = Coil.imageLoader(imageThumbnail.context)
                val request = ImageRequest.Builder(imageThumbnail.context)
                    .data(previewUrl)
                    .target(imageThumbnail)
                    .listener(onStart = onStart, onError = onError, onSuccess = onSuccess)
                    .build()
                // Coil's enqueue runs asynchronously, so the listener callbacks can fire after the
                // rest of bindContent has finished.
                imageLoader.enqueue(request)
            }
            applyAspectRatio()
            // itemSize receives the raw gridCol string, not the float parsed above.
            val cardDimensions =
                TemplateItemHelper.itemSize(
                    this@TemplateItemView2.gridCol,
                    android.support.v4.media.session.c_2.A(item)
                )
            // When itemSize returns null, the root keeps its current width, which is MATCH_PARENT
            // for views created by the model classes.
            if (cardDimensions != null) {
                updateLayoutParams {
                    this.width = cardDimensions.first
                }
            }
            // The resource title from titleIdName wins, then item.title, then empty; a blank
            // result hides the title view.
            // m_2.C (string by resource name) read as ix.getStringByName: a kotlin.* class is loaded outside
            // the Android sandbox, so it can't take this view's Context.
            val title = context.getStringByName(item.titleIdName) ?: item.title ?: ""
            textItemTitle.isVisible = title.isNotBlank()
            textItemTitle.text = title
            textProPreview.isVisible = item.requiredPro.orFalse()
            previewWithThumbnail.foreground =
                if (item.background?.color?.equals("#ffffff", ignoreCase = true).orFalse()) {
                    s3.h_2.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
                } else {
                    // Null removes a stroke left on a reused view by an earlier white-background
                    // template.
                    null
                }
            applyAspectRatio()
            setDebouncedClickListener(ClickActionHandler(this@TemplateItemView2, 5))
            // Runs on every bind while loadMore is set.
            this@TemplateItemView2.loadMore?.invoke()
        }
    }
}
