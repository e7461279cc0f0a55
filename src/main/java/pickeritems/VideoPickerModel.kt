package pickeritems

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import itemviews.ImagePickerView

/** The views of a video cell of the video picker's grid: its frame. */
class VideoPickerHolder : EpoxyHolder() {
    lateinit var image: ImagePickerView

    override fun bindView(itemView: View) {
        image = itemView as ImagePickerView
    }
}

/**
 * Epoxy's generated model of a video of the video picker's grid (VideoPickerController's rows); a tap goes to
 * its click listener (VideoPickerClickListener kind 0) with this model and its holder.
 */
class VideoPickerModel : EpoxyModelWithHolder<VideoPickerHolder>() {
    private var videoUri: Uri? = null
    private var clickListener: OnModelClickListener<VideoPickerModel, VideoPickerHolder>? = null

    fun videoUri(): Uri = checkNotNull(videoUri) { "A value is required for videoUri" }

    fun videoUri(uri: Uri): VideoPickerModel = apply { videoUri = uri }

    @Suppress("UNCHECKED_CAST")
    fun clickListener(listener: OnModelClickListener<*, *>?): VideoPickerModel =
        apply { clickListener = listener as OnModelClickListener<VideoPickerModel, VideoPickerHolder>? }

    override fun id(id: Long): VideoPickerModel = apply { super.id(id) }

    override fun createNewHolder(parent: ViewParent): VideoPickerHolder = VideoPickerHolder()

    override fun buildView(parent: ViewGroup): View =
        ImagePickerView(parent.context).also { view -> view.tag = createNewHolder(parent).also { it.bindView(view) } }

    override fun bind(holder: VideoPickerHolder) {
        holder.image.setImageUri(videoUri)
        holder.image.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}

/** The views of the video picker's album header: its title. */
class PickerHeaderHolder : EpoxyHolder() {
    lateinit var title: TextView

    override fun bindView(itemView: View) {
        title = itemView as TextView
    }
}

/**
 * Epoxy's generated model of the video picker's album header (the album's name and video count); a tap goes to
 * its click listener (VideoPickerClickListener kind 2).
 */
class PickerHeaderModel : EpoxyModelWithHolder<PickerHeaderHolder>() {
    private var title: String = ""
    private var clickListener: OnModelClickListener<PickerHeaderModel, PickerHeaderHolder>? = null

    fun title(title: String): PickerHeaderModel = apply { this.title = title }

    @Suppress("UNCHECKED_CAST")
    fun clickListener(listener: OnModelClickListener<*, *>?): PickerHeaderModel =
        apply { clickListener = listener as OnModelClickListener<PickerHeaderModel, PickerHeaderHolder>? }

    override fun id(key: CharSequence?): PickerHeaderModel = apply { super.id(key) }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): PickerHeaderModel =
        apply { super.spanSizeOverride(callback) }

    override fun createNewHolder(parent: ViewParent): PickerHeaderHolder = PickerHeaderHolder()

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).also { view ->
        val padding = (12 * view.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.textSize = 16f
        view.setTextColor(0xFF252638.toInt())
        view.tag = createNewHolder(parent).also { it.bindView(view) }
    }

    override fun bind(holder: PickerHeaderHolder) {
        holder.title.text = title
        holder.title.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}

/** The views of the video picker's limited-access banner: its text. */
class PickerBannerHolder : EpoxyHolder() {
    lateinit var text: TextView

    override fun bindView(itemView: View) {
        text = itemView as TextView
    }
}

/**
 * Epoxy's generated model of the video picker's banner shown while the app may read only the videos the user
 * picked (limited media access); a tap goes to its click listener (VideoPickerClickListener kind 1).
 */
class PickerBannerModel : EpoxyModelWithHolder<PickerBannerHolder>() {
    private var text: String = ""
    private var clickListener: OnModelClickListener<PickerBannerModel, PickerBannerHolder>? = null

    fun text(text: String): PickerBannerModel = apply { this.text = text }

    @Suppress("UNCHECKED_CAST")
    fun clickListener(listener: OnModelClickListener<*, *>?): PickerBannerModel =
        apply { clickListener = listener as OnModelClickListener<PickerBannerModel, PickerBannerHolder>? }

    override fun id(key: CharSequence?): PickerBannerModel = apply { super.id(key) }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): PickerBannerModel =
        apply { super.spanSizeOverride(callback) }

    override fun createNewHolder(parent: ViewParent): PickerBannerHolder = PickerBannerHolder()

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).also { view ->
        val padding = (12 * view.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.setBackgroundColor(0xFFF3F3F4.toInt())
        view.tag = createNewHolder(parent).also { it.bindView(view) }
    }

    override fun bind(holder: PickerBannerHolder) {
        holder.text.text = text
        holder.text.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
