/*
 * Card that shows one filter entry: a caller sets item, uri, itemSelected, shouldShowSetting and
 * clickListener, then calls bind to push them onto the inflated children. The constructor inflates
 * the layout, looks up five children by id and throws NullPointerException naming the id of any
 * that is missing, then removes elevation and rounds the corners.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.internal.q0
import filters.FilterItem
import layouts.SixViewBinding
import ixvelio.app.remove.R

class EditorFilterItemView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs) {
    private val binding: SixViewBinding

    private val snapPhotoFilterView: ImageView get() = binding.third as ImageView

    /**
     * bind reads it, so calling bind before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var item: FilterItem

    var uri: Uri? = null

    var itemSelected: Boolean = false

    var shouldShowSetting: Boolean = false

    var clickListener: View.OnClickListener? = null

    /**
     * Property setters do nothing on their own; changes reach the screen only when bind is called
     * again.
     */
    fun bind() {
        val title = binding.sixth as TextView
        val string = context.getString(item.titleRes)
        title.apply {
            text = string
            val style = if (itemSelected) Typeface.BOLD else Typeface.NORMAL
            setTypeface(null, style)
            isSelected = itemSelected
        }
        snapPhotoFilterView.setImageURI(uri)
        (binding.fifth as View).visibility = if (itemSelected) VISIBLE else GONE
        (binding.second as ImageView).visibility =
            if (shouldShowSetting && itemSelected && item.setting != null) {
                // All three must hold: e.g. a selected item with a setting still hides the icon
                // when shouldShowSetting is false.
                VISIBLE
            } else {
                GONE
            }
        (binding.fourth as ProgressBar).visibility = if (uri == null) VISIBLE else GONE
        // Applied on every bind, so a null clickListener removes a handler left by an earlier
        // bind.
        setOnClickListener(clickListener)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_filter_menu_item_view, this)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val imageView = q0.K(R.id.image_view, this) as ImageView? ?: missingView(R.id.image_view)
        val progress = q0.K(R.id.progress, this) as ProgressBar? ?: missingView(R.id.progress)
        val selectedView = q0.K(R.id.selected_view, this) as View? ?: missingView(R.id.selected_view)
        val setting = q0.K(R.id.setting, this) as ImageView? ?: missingView(R.id.setting)
        val title = q0.K(R.id.title, this) as TextView? ?: missingView(R.id.title)
        binding = SixViewBinding(this, imageView, progress, selectedView, setting, title, 6)

        this.setCardElevation(0f)
        this.setRadius(resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat())
    }
}
