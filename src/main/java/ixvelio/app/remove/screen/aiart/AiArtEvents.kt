package ixvelio.app.remove.screen.aiart

import app.ui.state2.ErrorContent
import ixvelio.app.remove.R
import uistate.Action

/** The view model's ask to close a dialog it raised and go on with the pending step (AiArtActivity.handleEvent). */
object DismissAction : Action

/** The styles couldn't be loaded: there is nothing to edit, so closing the error leaves the screen. */
class AiArtLoadError : ErrorContent {
    override fun getRetryText(): Int? = null
    override fun getIconRes(): Int = R.drawable.ic_server_error
    override fun getCloseText(): Int = R.string.common_close
    override fun getTitleRes(): Int = R.string.ai_art_load_error_title
    override fun getBodyRes(): Int = R.string.ai_art_load_error_body
}
