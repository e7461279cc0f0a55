package app.binding

import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/**
 * Both layers carry separate transforms; either item may be null.
 */
data class NorviTraEditorState(
    val backdrop: ClothItem?,
    val cloth: ClothItem?,
    val profileTransformInfo: NorviTraLayerTransformInfo,
    val clothTransformInfo: NorviTraLayerTransformInfo
)

/** The editor state under the name the export jobs (ExportPassportJob, RefreshPassportJob) take it by. */
typealias PassportSelection = NorviTraEditorState
