package service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.picker.PremiumResult
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.aiskin.AiSkinActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import state.Failed
import state.Ready
import state.ResultState

/**
 * What a picker does with the state of the photo it handed on (the app's missing class, written from its
 * callers: ObserveEventsCoroutine's onEvent, the asset picker's sourceUri). A photo prepared for a service
 * opens the photo editor on it with that service (the extras the editor reads: "uri", "service"; the editor
 * starts the service's tool), and the picker's state is reset so that the next picker starts idle; a photo
 * that could not be prepared is told in a toast.
 */
class PickerService(private val context: Context, private val picker: PremiumResult) {
    /** The photo picked last, as the gallery holds it. */
    var sourceUri: Uri? = null

    /** The asset picker's name for [onEvent] (PickerEventCollector). */
    fun onServiceEvent(event: ResultState) = onEvent(event)

    fun onEvent(event: ResultState) {
        when (event) {
            is Ready -> {
                sourceUri = event.sourceUri
                // A template's photo (the asset picker's "templates"): cut out on the picker's launcher, whose
                // result opens the layer editor with the template (PickerResultHandler kind 0).
                if (event.service == "templates" && context is RenraLixActivity) {
                    picker.reset()
                    context.removeBackgroundLauncher.launch(Intent(context, DetectAndRemoveBackgroundActivity::class.java).setData(event.uri))
                    return
                }
                // Remove object (and one-touch), remove background, enhance, AI art, AI hair, crop, restoration, AI skin, sky and restyle open their own
                // screens on the prepared photo (EDITING_PHOTO_URI; remove background reads it as the intent's
                // data; the AI screens' scaled image); the other services open the editor.
                val screen = when (event.service) {
                    "remove_object", "one_touch" -> RemoveObjectActivity::class.java
                    "remove_background" -> RemoveBackgroundActivity::class.java
                    "enhance_image" -> EnhanceImageActivity::class.java
                    "anime" -> AiArtActivity::class.java
                    "hair_ai" -> AiHairActivity::class.java
                    "crop" -> CropActivity::class.java
                    "restoration" -> RestorationActivity::class.java
                    "ai_skin" -> AiSkinActivity::class.java
                    "sky_wizard" -> SkyWizardActivity::class.java
                    "restyle" -> RestyleActivity::class.java
                    else -> MainEditorActivity::class.java
                }
                val intent = Intent(context, screen)
                    .putExtra("uri", event.uri)
                    .putExtra("service", event.service)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(event.uri.takeIf { screen == RemoveBackgroundActivity::class.java })
                picker.reset()
                context.startActivity(intent)
            }
            Failed -> {
                picker.reset()
                Toast.makeText(context, R.string.popup_error_unknown_title, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
