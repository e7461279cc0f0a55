package videoenhance

import app.ui.state2.UnknownErrorContent

/** The video's upload failed; closing it reruns the upload flow (VideoEnhancerActivity.handleCloseError). */
class UploadFailedError : UnknownErrorContent(null, null, 60)

/** The server's enhance task failed and was reset; closing it reruns the upload flow. */
class EnhanceFailedError : UnknownErrorContent(null, null, 60)
