/*
 * Supplies the photo picker with the largest image side each editing service accepts, and runs the
 * submission of a picked photo. getMaxDimension picks a limit from fixed values, remote
 * configuration, locally stored config and premium status. submit starts an ImageUriEnhancer on a
 * main-thread scope, and state exposes a ResultState flow that reset returns to Idle. Neither
 * submit nor reset acts while the state is Loading.
 */
package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import ixvelio.app.remove.IxveLioApplication

import billing.PremiumManager

import app.billing.AppRepository as ImageRepository
import core.RemoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import config.JvmTypes as ConfigStore

import ixvelio.app.remove.data.AIHairConfig
import ixvelio.app.remove.data.EditorConfig

import state.Idle
import state.Loading
import state.ResultState

class PickerViewModel(
    val repository: ImageRepository
) : PremiumResult {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later submits still run;
     * Main.immediate runs the launched block at once when the caller is already on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val state = MutableStateFlow<ResultState>(Idle)

    /** The context the resolver reads the picked photo through (the application). */
    val context: Context get() = IxveLioApplication.instance

    // Largest image side allowed for the given service.
    fun getMaxDimension(service: String, uri: Uri): Int {
        // Services not listed fall through to Int.MAX_VALUE, so no cap applies.
        return when (service) {
            "passport_maker" -> 5500
            "adjust" -> editorDimension()
            "add_text" -> editorDimension()
            "ai_skin" -> if (PremiumManager.isPremium()) {
                RemoteConfig.aiSkinConfig().premiumDimension
            } else {
                RemoteConfig.aiSkinConfig().freeDimension
            }
            "filters" -> editorDimension()
            "enhance_image" -> {
                // Worked example with the defaults 1200 and 3000: a 2000x1500 photo has a longest
                // side of 2000, which fits within 3000, so the limit becomes min(2000, 1200) =
                // 1200. A 4000x3000 photo exceeds 3000 and keeps 3000, as does a photo whose size
                // can't be read.
                val uploadImageSize = if (PremiumManager.isPremium()) {
                    RemoteConfig.enhanceConfig().premiumUploadImageSize
                } else {
                    RemoteConfig.enhanceConfig().standardUploadImageSize
                } ?: 1200
                val maxSupportedImageSize = if (PremiumManager.isPremium()) {
                    RemoteConfig.enhanceConfig().premiumMaxSupportedImageSize
                } else {
                    RemoteConfig.enhanceConfig().standardMaxSupportedImageSize
                }
                var dimension = maxSupportedImageSize ?: 3000
                val size = ImageRepository.imageSize(uri)
                if (size != null) {
                    val max = maxOf(size.first, size.second)
                    if (max <= dimension) {
                        dimension = minOf(max, uploadImageSize)
                    }
                }
                dimension
            }
            "remove_text" -> RemoteConfig.maxUploadDimension()
            "remove_wire" -> RemoteConfig.maxUploadDimension()
            "crop" -> editorDimension()
            "anime" -> {
                val dimension = RemoteConfig.animeConfig().maxDimension.toInt()
                // A zero or negative configured value falls back to 1280.
                dimension.takeIf { it > 0 } ?: 1280
            }
            "remove_background" -> removeBackgroundDimension()
            "restoration" -> if (PremiumManager.isPremium()) {
                RemoteConfig.restorationConfig().premiumDimension
            } else {
                RemoteConfig.restorationConfig().freeDimension
            }
            "hair_ai" -> {
                // With no stored config a default instance is used, and premiumDimension is read
                // whatever the premium status.
                val config = ConfigStore.get(AIHairConfig::class.java, "AI_HAIR_TRANSFORM_CONFIG") as AIHairConfig?
                (config ?: AIHairConfig(2000, 3000)).premiumDimension
            }
            "restyle" -> {
                val dimension = if (PremiumManager.isPremium()) {
                    RemoteConfig.restyleConfig()?.premiumDimension
                } else {
                    RemoteConfig.restyleConfig()?.freeDimension
                }
                // The restyle config may be absent, and then the general upload limit applies.
                dimension ?: RemoteConfig.maxUploadDimension()
            }
            "sky_wizard" -> if (PremiumManager.isPremium()) {
                RemoteConfig.skyWizardConfig().premiumDimension
            } else {
                RemoteConfig.skyWizardConfig().freeDimension
            }
            "remove_object" -> RemoteConfig.maxUploadDimension()
            "editor_preview" -> editorDimension()
            "assistant" -> editorDimension()
            "stickers" -> editorDimension()
            "templates" -> removeBackgroundDimension()
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Shared by the local editing services; uses EditorConfig.Default when nothing is stored under
     * this key.
     */
    private fun editorDimension(): Int {
        val config = ConfigStore.get(EditorConfig::class.java, "LOCAL_EDITOR") as EditorConfig?
            ?: EditorConfig.Default
        return config.maxBitmapDimension
    }

    private fun removeBackgroundDimension(): Int {
        return if (PremiumManager.isPremium()) {
            RemoteConfig.removeBackgroundConfig().premiumDimension
        } else {
            RemoteConfig.removeBackgroundConfig().freeDimension
        }
    }

    /**
     * Leaves a Loading state alone so that a running job is not reported as Idle.
     */
    override fun reset() {
        if (state.value !is Loading) {
            state.update { Idle }
        }
    }

    override fun submit(
        uri: Uri,
        service: String
    ) {
        // A submit made while the state is Loading is ignored.
        if (state.value is Loading) return

        scope.launch {
            // The enhancer receives this view model and is invoked with the launched coroutine's
            // scope.
            ImageUriEnhancer(uri, service, this@PickerViewModel)(this)
        }
    }

    override fun getState(): StateFlow<ResultState> {
        return state
    }
}
