/*
 * Produces a value on demand according to kind, acting as a zero-argument function that callers
 * invoke to get a factory, a controller, a config, a constant or a side effect. Most kinds build a
 * fresh object on each call. Some write a flag to app storage and return Unit, a few return
 * constants, and kind 6 throws. Any kind without its own branch, including 29 and negative values,
 * returns a new ImageBgEpoxyController.
 */
package app.auth

import android.os.Build

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth

import java.util.ArrayList

import com.google.firebase.FirebaseApp
import app.home2.ResultUnwrapper
import constants.oauth.OAuthScopes
import cutout.CutoutHomePage
import editormenu.EditorMenuModel
import instances.InstanceHolder
import provider.ProviderBuilder
import config.JvmTypes as RemoteConfigReader
import skin.SkinOptions
import skin.SkinPresets
import state.StateHolder
import storage.AppStorage
import viewmodel.AppViewModelFactory

import ixvelio.app.remove.data.AiSuggestionConfig
import ixvelio.app.remove.screen.aiart.AiArtStyleEpoxyController
import ixvelio.app.remove.screen.aihair.AiHairStyleEpoxyController
import ixvelio.app.remove.screen.editor.addtext.FontEpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.screen.photocollage.bottommenu.background.ImageBgEpoxyController
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController

class ScreenFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return com.facebook.internal.i_2()
            1 -> {
                // Uses the FirebaseAuth of the Firebase app registered under the name
                // sign_in_firebase. That app must already be initialized, or getInstance throws.
                val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                // Both precondition calls throw if their argument is empty or null, before the
                // provider builder is created.
                Preconditions.checkNotEmpty("apple.com")
                Preconditions.checkNotNull(auth)
                val builder = ProviderBuilder(auth)
                // The scope list holds OAuthScopes.firstScope and "name". It is copied into an
                // ArrayList because putStringArrayList takes that type.
                val scopes = arrayListOf(OAuthScopes.firstScope, "name")
                val permissions = ArrayList<String>(scopes)
                builder.extras.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", permissions)
                return builder
            }
            2 -> {
                // Kinds 2 and 8 both return a new AppViewModelFactory for the current application.
                val application = ResultUnwrapper.application()
                return AppViewModelFactory(application)
            }
            // Kinds 3, 4, 20, 22 and 25 return Unit with no side effect, and kind 5 returns the
            // Int 3.
            3 -> return Unit
            4 -> {
                return Unit
            }
            5 -> return 3
            // Invoking kind 6 always throws, so callers must provide their own value rather than
            // use this kind.
            6 -> throw IllegalStateException("AdmobAdsManager is not provided")
            7 -> {
                // Kinds 7 and 16 only store a true flag under their key and return Unit; calling
                // either again writes the same value.
                AppStorage.putFlag(ResultUnwrapper.application(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", true)
                return Unit
            }
            8 -> {
                val application = ResultUnwrapper.application()
                return AppViewModelFactory(application)
            }
            9 -> {
                return HomeCutoutEpoxyController()
            }
            10 -> {
                return StateHolder()
            }
            11 -> {
                // Kinds 11 and 18 both produce a new EditorMenuModel.
                return EditorMenuModel()
            }
            12 -> {
                return android.support.v4.media.session.c_2.c()
            }
            13 -> {
                return SkinPresets()
            }
            14 -> {
                return SkinOptions()
            }
            15 -> {
                return CutoutHomePage()
            }
            16 -> {
                AppStorage.putFlag(ResultUnwrapper.application(), "SHOWN_REMOVAL_TUTORIAL", true)
                return Unit
            }
            // Disabled on API levels 24 and 25 (Android 7.0 and 7.1)
            17 -> return !listOf(Build.VERSION_CODES.N_MR1, Build.VERSION_CODES.N).contains(Build.VERSION.SDK_INT)
            18 -> {
                return EditorMenuModel()
            }
            19 -> {
                // A missing or null config falls back to AiSuggestionConfig(1.0f, false, false); a
                // stored value of another type fails the cast.
                val loadedValue = RemoteConfigReader.read(AiSuggestionConfig::class.java, "AI_SUGGESTION_CONFIG") as AiSuggestionConfig?
                return if (loadedValue != null) loadedValue else AiSuggestionConfig(1.0f, false, false)
            }
            20 -> return Unit
            21 -> {
                return InstanceHolder()
            }
            22 -> {
                return Unit
            }
            23 -> {
                return AiArtStyleEpoxyController()
            }
            24 -> {
                return AiHairStyleEpoxyController()
            }
            25 -> {
                return Unit
            }
            26 -> {
                return FontEpoxyController()
            }
            27 -> {
                return AppStorage.createDefault()
            }
            28 -> {
                return TextColorEpoxyController(true)
            }
            else -> {
                return ImageBgEpoxyController()
            }
        }
    }
}
