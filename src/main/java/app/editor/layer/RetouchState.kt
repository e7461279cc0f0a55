package app.editor.layer

import android.net.Uri

/** The retouch (auto light) of an image layer, as RemoveBackgroundViewModel.stateFlow carries it. */
sealed interface RetouchState

/** Idle: nothing running (the start, and after every result). */
object OnboardingViewModel : RetouchState

/** The server is retouching: the screen shows its loading. */
object PremiumScreenMode : RetouchState

/** Retouched: layer [layerIndex]'s lit picture saved at [uri]. */
class PurchaseState(val uri: Uri?, val layerIndex: Int) : RetouchState

/** The retouch of layer [layerIndex] failed. */
class AssetSelection(val layerIndex: Int, val error: Throwable) : RetouchState
