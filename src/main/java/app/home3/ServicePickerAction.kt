package app.home3

import android.content.Intent
import android.os.Parcelable
import app.media.MediaType
import com.bumptech.glide.c_2
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * What a tap on a home service without a screen of its own does once the photo permission is answered
 * (ActionHandler's kind 29, the picker branch, as its own class): with media access, the photo picker opens
 * for [feature] - the asset picker when IS_NEW_ASSET_PICKER_ENABLED, otherwise the older ImagePickerActivity,
 * which is told the feature by name and not to send a result back. Without access, nothing opens.
 * The pickers are named by class so that home doesn't need their classes.
 */
class ServicePickerAction(
    private val navigator: HomeNavigator,
    private val feature: String,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (!isGranted) return
        val activity = navigator.activity
        if (c_2.p().c("IS_NEW_ASSET_PICKER_ENABLED")) {
            val config = RenraLixConfig(
                feature,
                MediaType.PHOTO,
                SelectionType.Single,
                feature != "enhance_image",
                false
            )
            val intent = Intent().setClassName(activity, "ixvelio.app.remove.screen.picker.ui.RenraLixActivity")
            intent.putExtra("config", config)
            // An explicit null template: the picker opens with no template.
            intent.putExtra("template", null as Parcelable?)
            activity.startActivity(intent)
        } else {
            val intent = Intent().setClassName(activity, "ixvelio.app.remove.screen.picker.ImagePickerActivity")
            intent.putExtra("FEATURE", feature)
            intent.putExtra("SHOULD_SEND_RESULT", false)
            activity.startActivity(intent)
        }
    }
}
