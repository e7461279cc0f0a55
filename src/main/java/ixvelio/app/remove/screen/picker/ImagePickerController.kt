/*
 * Builds the image picker grid on top of Epoxy's paging controller. buildItemModel turns each
 * paged PickerItem into a photo cell, or into a loading cell while that page is absent. addModels
 * then puts suggestion images, an album header and a camera or empty-state cell in front of those
 * cells and hands the full list to the superclass. Each tap goes to the ImagePickerCallbacks
 * listener with a flag: true for suggestions, false for gallery items. Each tap is also logged to
 * analytics. album is only read inside addModels, so setting it changes the header the next time
 * models are added.
 */
package ixvelio.app.remove.screen.picker

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.mbridge.msdk.mbsignalcommon.communication.Lfrh.Ncmdgv
import gallery.Album
import gallery.PickerItem
import itemviews.CameraModel_
import itemviews.EmptyImageModel_
import itemviews.ImagePickerModel_
import itemviews.LoadingEpoxyModel_
import itemviews.SectionHeaderModel_
import app.billing.CounterManager
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import suggestions.SuggestionsHelper
import ix.getIntPref

/**
 * type picks which saved-count preference gates the suggestions and which suggestion set is
 * loaded. It also hides the camera cell when it is "enhance_image". context is only used to read
 * strings.
 */
class ImagePickerController(
    private val type: String,
    private val context: Context,
    private val listener: ImagePickerCallbacks
) : PagingDataEpoxyController<PickerItem>() {
    /**
     * When null, the header reads "all photos" and its filterId is an empty string.
     */
    var album: Album? = null

    /**
     * Counts only the paged photo models, not the header, suggestion, camera or empty cells
     * prepended in addModels.
     */
    var itemCount: Int = 0
        private set

    override fun addModels(models: List<EpoxyModel<*>>) {
        itemCount = models.size
        val itemModels = ArrayList<EpoxyModel<*>>()
        // The three remove types share one key. Any other type, including an empty string, reads
        // the restyle key.
        val imageSavedCount = when (type) {
            "remove_object",
            "remove_text",
            "remove_wire" ->
                IxveLioApplication.instance.getIntPref("SAVED_REMOVE_IMAGE_COUNT")

            "hair_ai" ->
                IxveLioApplication.instance.getIntPref("SAVED_AI_HAIR_IMAGE_COUNT")

            "ai_skin" ->
                IxveLioApplication.instance.getIntPref("SAVED_AI_SKIN_IMAGE_COUNT")

            "remove_background" ->
                IxveLioApplication.instance.getIntPref("SAVED_REMOVE_BG_IMAGE_COUNT")

            "enhance_image" ->
                IxveLioApplication.instance.getIntPref("SAVED_ENHANCE_IMAGE_COUNT")

            "anime" ->
                IxveLioApplication.instance.getIntPref("SAVED_ANIME_IMAGE_COUNT")

            "restoration" ->
                IxveLioApplication.instance.getIntPref("SAVED_RESTORATION_IMAGE_COUNT")

            "sky_wizard" ->
                IxveLioApplication.instance.getIntPref("SAVED_SKY_WIZARD_IMAGE_COUNT")

            else ->
                IxveLioApplication.instance.getIntPref("SAVED_RESTYLE_IMAGE_COUNT")
        }
        // Falls back to 3 when the config value is null. With 3, saved counts 0 to 2 show
        // suggestions and 3 or more hide them.
        val hideSuggestionImagesAfterSaved = CounterManager.getCounterConfig()
            .hideSuggestionImagesAfterSaved ?: 3
        if (imageSavedCount < hideSuggestionImagesAfterSaved) {
            // Add suggestion images
            val suggestions = SuggestionsHelper.getSuggestionImages(type)
            // The header is added only together with at least one suggestion, so no empty
            // suggested section appears.
            if (suggestions.isNotEmpty()) {
                itemModels.add(
                    SectionHeaderModel_()
                        .id("SUGGESTION_IMAGE_ID")
                        .title(context.getString(R.string.image_picker_section_suggested_images))
                        .iconRes(R.drawable.ic_star_24dp)
                        .filterId("")
                        .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                )
                suggestions.map {
                    Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority("ixvelio.app.remove")
                        .appendEncodedPath(it.toString())
                        .build()
                }.forEachIndexed { index, uri ->
                    itemModels.add(
                        ImagePickerModel_()
                            .id("SnapImageModelView", uri.toString())
                            .imageUri(uri)
                            .clickListener { model, _, _, _ ->
                                listener.onImageSelected(model.imageUri(), true)
                                // The logged position is the zero-based index within the
                                // suggestion list, sent as a string, not the adapter position.
                                val bundle = Bundle()
                                bundle.putAll(bundleOf("position" to index.toString()))
                                FirebaseAnalyticsHolder.analytics.logEvent(Ncmdgv.LBWJWdLb, bundle)
                            }
                    )
                }
            }
        }
        // Add album header
        itemModels.add(
            SectionHeaderModel_()
                .id("SELECTED_ALBUM_IMAGE_ID")
                .title(
                    album?.name ?: context.getString(R.string.image_picker_section_all_photos)
                )
                .iconRes(-1)
                .filterId(album?.imageCount?.toString() ?: "")
                .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        )
        // Show an empty-state item when there are no images, otherwise the camera item
        if (models.isEmpty()) {
            // Shown only when there are no paged photos. Its tap still opens the camera, so an
            // empty grid keeps a way to add an image.
            itemModels.add(EmptyImageModel_()
                .id("EmptyImageEpoxyModel")
                .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                .clickListener { _, _, _, _ ->
                    listener.onCameraClick()
                }
            )
        } else {
            // No camera item for the enhance image type
            if (type != "enhance_image") {
                // Placed after the album header and before the first photo, so the camera is
                // always the first cell of the grid.
                itemModels.add(CameraModel_()
                    .id("CameraModelView")
                    .listener { _, _, _, _ ->
                        listener.onCameraClick()
                    }
                )
            }
        }
        // Add image models
        itemModels.addAll(models)
        // Final order: optional suggestion header and suggestions, then the album header, then the
        // empty or camera cell, then the paged photos.
        super.addModels(itemModels.toList())
    }

    /**
     * Called per position by the paging adapter. A null item means that position's page is not
     * loaded yet.
     */
    override fun buildItemModel(
        currentPosition: Int, item: PickerItem?
    ): EpoxyModel<*> {
        return if (item != null) {
            // The id comes from item.id, so a photo keeps its model identity as pages load and
            // reload.
            ImagePickerModel_()
                .imageUri(item.uri)
                .id(item.id)
                .clickListener { model, _, _, _ ->
                    listener.onImageSelected(model.imageUri(), false)
                    // Gallery picks are reported with isSampleImage false and logged with an empty
                    // bundle.
                    FirebaseAnalyticsHolder.analytics.logEvent("IMAGE_PICKER_GALLERY", Bundle())
                }
        } else {
            // fallback to loading view
            LoadingEpoxyModel_()
                .id("LoadingEpoxyModel")
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override suspend fun submitData(pagingData: PagingData<PickerItem>) {
        super.submitData(pagingData)
    }

    companion object {
        /**
         * Equals the 3 columns of the activity's GridLayoutManager, so a header or empty cell
         * spans the whole row.
         */
        private const val FULL_ROW_SPAN_COUNT = 3

        /**
         * A suggested photo tapped (app.media.internal.StateCallback kind 1, [index] the suggestion's place): it
         * goes to the listener as a suggestion and its position is logged.
         */
        @JvmStatic
        fun onImageItemClick(controller: ImagePickerController, index: Int, model: ImagePickerModel_, view: itemviews.ImagePickerView, clickedView: android.view.View, position: Int) {
            // Same listener call and analytics event as the inline suggestion click listener in
            // addModels, so both paths report the same way.
            controller.listener.onImageSelected(model.imageUri(), true)
            val bundle = Bundle()
            bundle.putAll(bundleOf("position" to index.toString()))
            FirebaseAnalyticsHolder.analytics.logEvent(Ncmdgv.LBWJWdLb, bundle)
        }

        /** The section header fills a row (CallbackDispatcher kind 4). */
        @JvmStatic
        fun headerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** A photo takes one cell (CallbackDispatcher kind 5). */
        @JvmStatic
        fun imageSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

        /** The footer (empty state, loading) fills a row (CallbackDispatcher kind 6). */
        @JvmStatic
        fun footerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
    }
}
